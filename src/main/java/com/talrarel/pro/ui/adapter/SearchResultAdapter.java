/*
 * Shows mixed search results in a RecyclerView: movie or series rows, topic collection rows and ad
 * rows, chosen by each ResultItem's type. onCreateViewHolder maps type 0, 3 and 1 to a holder
 * class, and onBindViewHolder dispatches on that class to a setHolder_ method that reads the
 * matching field of the item (mdData or topicdata). Movie rows open the player or a dialog, and
 * toggle favorites through MovieDataManager2. Ad rows load an MREC and remove their own item when
 * the ad's click listener fires. The click listeners must be set before rows are created, because
 * each holder copies them in its constructor.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.listener2.TopicClickListener;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.SearchCartoonBean;
import com.talrarel.pro.data.bean.ResultItem;
import com.talrarel.pro.data.event.AdPositionEvent;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.ui.dialogs.ConfirmExitDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.AdUtils;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.helper.ToastUtils;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Backing list, replaced in place by setDatas and shrunk by ad removal; positions in it are
     * the adapter positions.
     */
    private List<ResultItem> datas = new ArrayList<>();
    /**
     * Episode and row click callback; also handed to each episode grid adapter when a movie holder
     * is built.
     */
    private SearchResultAdapter2.ItemClickListener Mlister;
    private TopicClickListener topicClickLister;
    private Activity context;
    /**
     * Read once at construction; only the ad margin computation uses it.
     */
    private final int screenWidth;
    /**
     * Search term passed into every EventReporter call from this adapter.
     */
    private String word;
    private LayoutInflater inflater;
    private String tabName;
    /**
     * Points to the most recently created movie holder, reassigned on every type 0 creation.
     */
    public SearMHolder searMHolder;

    private SearchResultAdapter2.ItemClickListener lister;

    public SearchResultAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list the base adapter's default type is returned instead of indexing into
        // datas.
        if (datas.size() > 0){
            return datas.get(position).type;
        }else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holder classes map one to one to the view types created in onCreateViewHolder, so the
        // instanceof checks pick the matching binder.
        if (holder instanceof SearMHolder){
            setHolder_SearMHolder(((SearMHolder) holder),position);
        }else if (holder instanceof ADHolder){
            setHolder_ADHolder(((ADHolder) holder),position);
        }else if (holder instanceof SearPHolder){
            setHolder_TopicHolder(((SearPHolder) holder),position);
        }
    }

    private void setHolder_ADHolder(ADHolder holder, int position) {
        showAD(holder.adLayout,position);
    }

    private void setHolder_SearMHolder(SearMHolder holder, final int position) {
        final SearchCartoonBean.SearceAllSearchMovieDetail mdData = datas.get(position).mdData;
        StringBuilder movieInfoStr = new StringBuilder();
        // A m_type of "1" marks a single movie, which has no episodes, so the episode grid is
        // hidden; any other value is treated as a series.
        if (TextUtils.equals(mdData.m_type,"1")){//movie  1:movie
            movieInfoStr.append("MOVIE");
            holder.rcyv.setVisibility(View.GONE);
        }else {// series
            holder.rcyv.setVisibility(View.VISIBLE);
            movieInfoStr.append("SERIES");
        }
        if(TextUtils.equals(mdData.dub,"1")){
            movieInfoStr.append("");
        }
        if(TextUtils.equals(mdData.sub,"1")){
            movieInfoStr.append("");
        }
        // vp equal to 1 marks VIP content and shows the VIP badge; the same flag gates playback in
        // the click handler below.
        if (mdData.vp == 1){//vip
            holder.iv_vip_top.setVisibility(View.VISIBLE);
        }else {
            holder.iv_vip_top.setVisibility(View.GONE);
        }

        // Passes the row position so the episode adapter can report clicks relative to this row.
        holder.adapter.setDatas(mdData,mdData.eps_list,position);
        holder.tv_m_type.setText(movieInfoStr);
        holder.tv_tags.setText(mdData.tags);
        holder.tv_title.setText(mdData.title);
        // An empty or null title_2 clears the alias, so a recycled view does not keep an earlier
        // row's text.
        if (!TextUtils.isEmpty(mdData.title_2)){
            holder.tv_alias.setText(StringResources.getInstance().getString(1398)+mdData.title_2);
        }else {
            holder.tv_alias.setText("");
        }
        //判断是否收藏
        if (MovieDataManager2.getInstance().isInCollection(mdData.id)){
            holder.iv_search_fav.setMyImageDrawable(249);
            holder.iv_search_fav.setTag(1);
        }else {
            holder.iv_search_fav.setMyImageDrawable(248);
            holder.iv_search_fav.setTag(2);
        }
        holder.tv_country.setText(mdData.pub_date);
        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getAppContext(),holder.iv_item1,mdData.cover,R.drawable.y15corner_desc);

        //all view click


        //click listener
        holder.ly_all_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches report the click with index position*9 + 1, so row 2 reports 19;
                // VIP rows then play only when the paid flags are set.
                if (mdData.vp == 1){
                    if (Mlister != null){
                        Mlister.itemClick(mdData,position*9 + 1,1);
                    }
                    if (AppState.getInstance().hasPaidFlags()){
                        ActivityNavigator.startPlayerAndFinish
                                (context,""+mdData.id, "", "",
                                        4, 1,mdData.title,5,"","",false);
                    }else {
                        // Without the paid flags a dialog of kind 31 is shown instead of playback;
                        // both of its callbacks do nothing here.
                        new ConfirmExitDialog(context, new ConfirmExitDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                            }
                            @Override
                            public void onCancel() {}
                        }, 31).show();
                    }
                }else {
                    if (Mlister != null){
                        Mlister.itemClick(mdData,position*9 + 1,1);
                    }
                    ActivityNavigator.startPlayerAndFinish
                            (context,""+mdData.id, "", "",
                                    4,1,mdData.title,5,"","",false);
                }
            }
        });


        //收藏
        holder.ly_search_fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag was set as an Integer in the binder, so this cast relies on that bind
                // having run for this holder.
                int tag = (int) holder.iv_search_fav.getTag();
                saveFav(tag,mdData);
            }
        });


    }

    /**
     * 收藏操作
     */
    private void saveFav(int tag, SearchCartoonBean.SearceAllSearchMovieDetail mdData) {
        try {
            boolean isFavorite = false;
            isFavorite = MovieDataManager2.getInstance().isInCollection(mdData.id + StringResources.decode(new byte[]{}, new byte[]{}) + "3");
            // Tag 2 with an existing entry means the row was drawn before the movie was saved
            // elsewhere, so the list is redrawn with toast 762 and event 34 instead of saving
            // again.
            if (isFavorite){//有存在
                if (tag == 2){
                    ToastUtils.showImageToast(StringResources.getInstance().getString(762),isFavorite);
                    notifyDataSetChanged();
                    EventReporter.reportPlaybackExtended(34, mdData.id, 0, word, 5, 1, 0, "3", 1, "3");
                    return;
                }
            }else {//不存在
                // Tag 1 with no entry is the reverse mismatch: the list is redrawn with toast 1403
                // and event 35.
                if (tag == 1){
                    ToastUtils.showImageToast(StringResources.getInstance().getString(1403),isFavorite);
                    notifyDataSetChanged();
                    EventReporter.reportPlaybackExtended(35, mdData.id, 0, word, 5, 1, 0, "3", 1, "3");
                    return;
                }
            }

            FavoriteMovie movie = new FavoriteMovie();
            movie.videofrom = 3;
            // movieId uses the same id-plus-source composition as the lookup above, so the
            // re-check below finds this entry.
            movie.movieId = mdData.id + StringResources.decode(new byte[]{}, new byte[]{}) + movie.videofrom;
            movie.postUrl = mdData.cover;
            movie.title = mdData.title;
            movie.sub = mdData.sub;
            movie.dub = mdData.dub;
            movie.quality = mdData.quality;
            movie.age = mdData.age;
            movie.ep = mdData.eps_cnts;

            MovieDataManager2.getInstance().saveFavorite(movie, false, false);//save favorite
            // The result is read back from the collection rather than assumed, so the toast and
            // event match the stored state after saveFavorite.
            isFavorite = MovieDataManager2.getInstance().isInCollection(movie.movieId);
            if (isFavorite){
                // When an entry now exists, two preference flags are set and favListChanged is
                // posted so other screens holding the favorite list can reload.
                PreferenceUtils.putBoolean2(ResourceUtil.getAppContext(), PrefKeys.favAdded,true);
                PreferenceUtils.putBoolean2(ResourceUtil.getAppContext(),PrefKeys.favChanged,true);
                EventBus.getInstance().post(PrefKeys.favListChanged);
                ToastUtils.showImageToast(StringResources.getInstance().getString(762),isFavorite);
                EventReporter.reportPlaybackExtended(34, mdData.id, 0, word, 5, 1, 0, "3", 1, "3");
            }else {
                ToastUtils.showImageToast(StringResources.getInstance().getString(1403),isFavorite);
                EventReporter.reportPlaybackExtended(35, mdData.id, 0, word, 5, 1, 0, "3", 1, "3");
            }
            // Rebinding every row refreshes the favorite icons and their tags from the collection.
            notifyDataSetChanged();
        }catch (Exception e){
        }
    }

    /**
     * topic holder
     */
    private void setHolder_TopicHolder(SearPHolder holder, int position) {
        final SearchCartoonBean.TopicData topicData = datas.get(position).topicdata;
        // A VIP collection shows a drawable background and badge icon 275 in place of the title
        // text; an ordinary one shows a solid color and its title.
        if (topicData.vp == 1){//vip
            holder.ly_view_bg.setBackground(ResourceUtil.getDrawable(R.drawable.m12admirer_fancy));
            holder.iv_only.setMyImageDrawable(275);
            holder.tv_title.setVisibility(View.GONE);
            holder.iv_only.setVisibility(View.VISIBLE);
        }else {//普通合集
            holder.ly_view_bg.setBackgroundColor(ResourceUtil.getColor(R.color.aFm));
            holder.iv_only.setMyImageDrawable(161);
            holder.tv_title.setText(topicData.title);
            holder.tv_title.setVisibility(View.VISIBLE);
            holder.iv_only.setVisibility(View.GONE);
        }

        //set rl datas
        holder.adapter.setDatas(topicData.list,topicData.title,topicData.id);
        // The nested adapter is refreshed here because setDatas on it is followed by no refresh of
        // its own in this code.
        holder.adapter.notifyDataSetChanged();



        //all come listener
        holder.ly_server_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer listener is told of the "see all" tap with a null item and code 22
                // before the collection screen is opened.
                if (topicClickLister != null){
                    topicClickLister.clickTopic(null,22);
                }
                //event start
                EventReporter.reportPlaybackExtended(1, topicData.id, 0, word, 5, 1, 0, "3", 1, "3");
                //event end
                TopicMovieActivity.startMyActivity(context,topicData.id,topicData.title,
                        StringResources.decode(new byte[]{},new byte[]{}),"1","9",
                        StringResources.decode(new byte[]{},new byte[]{}));
            }
        });
    }

    /**
     * 显示NativeAD
     */
    private void showAD(final RelativeLayout adLayout, final int position) {

        // The native ad view is attached only after the MREC manager reports completion, so both
        // use the same container.
        BannerAdManager.getInstance().showMrecWithCallback(adLayout, new BannerAdManager.Callback2() {
            @Override
            public void onComplete() {
                showNativeAdRemoveView(context,adLayout,1,position);
            }
        },context);
    }

    /**
     * show ad
     */
    private void showNativeAdRemoveView(Context context, final RelativeLayout layout,final int type,final int position) {

        // type decides how removal is announced: 1 redraws the whole list, 2 sends a removal plus
        // a range change. position is the one captured at bind time, so it must still point at
        // this ad when the listener fires.
        AdUtils.show(context, layout, type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.removeAllViews();
                datas.remove(position);//移除广告
                if (type == 1){
                    notifyDataSetChanged();
                }else if (type == 2){
                    notifyItemRemoved(position);
                    // Counts from the shrunken list: with 10 items and position 4, size becomes 9
                    // and positions 4 to 8 (count 5) are rebound.
                    notifyItemRangeChanged(position, datas.size() - position);
                }
                //第n个广告被清理掉-把它广告的被清理掉的数据发送过去
                EventBus.getInstance().post(new AdPositionEvent(position,1));
                //统计
                EventReporter.reportIntPairD(2,7);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created lazily on first use and reused afterward.
        if (inflater == null){
            inflater = LayoutInflater.from(context);
        }
        // Only types 0, 1 and 3 are mapped to a layout; any other type reaches the final return of
        // null.
        switch (viewType){
            case 0:
                View vm = inflater.inflate(R.layout.q12between_bounces,parent,false);
                searMHolder = new SearMHolder(vm);
                return searMHolder;
            case 3:
                View vp = inflater.inflate(R.layout.g21origin_location, parent, false);
                return new SearPHolder(vp);
            case 1:
                View vad = inflater.inflate(R.layout.a4figures_bawled, parent, false);
                return new ADHolder(vad);
        }
        return null;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    public void setOnItemClick(SearchResultAdapter2.ItemClickListener listener) {
        this.lister = listener;
    }

    /**
     * Caches the row views, looking each one up once in the constructor.
     */
    private class SearchHolder extends RecyclerView.ViewHolder {
        ImageView cover4Image;
        ImageView cover5Image;
        View divider;
        TextView moviesText;
        View rootLayout;
        TextView seriesText;
        TextView othersText;
        TextView titleText;

        public SearchHolder(View itemView) {
            super(itemView);
            this.rootLayout = itemView;
            this.divider = itemView.findViewById(R.id.dKfO);
            this.cover4Image = (ImageView) itemView.findViewById(R.id.dIsY);
            this.cover5Image = (ImageView) itemView.findViewById(R.id.dFUB);
            this.titleText = (TextView) itemView.findViewById(R.id.dgjy);
            this.moviesText = (TextView) itemView.findViewById(R.id.dMFb);
            this.seriesText = (TextView) itemView.findViewById(R.id.dMff);
            this.othersText = (TextView) itemView.findViewById(R.id.dMex);
        }
    }

    /**
     * A null list is ignored and the old contents stay; the adapter is not notified here, so the
     * caller must refresh it after setting data.
     */
    public void setDatas(List<ResultItem> searchData) {
        if (searchData != null){
            datas.clear();
            datas.addAll(searchData);
        }
    }

    /**
     * Must be called before movie holders are created, because each SearMHolder passes the current
     * value to its episode adapter in its constructor.
     */
    public void setOnEpsClickListener(SearchResultAdapter2.ItemClickListener Mlister) {
        this.Mlister = Mlister;
    }

    /**
     * Must be set before topic holders are created, since SearPHolder copies it into its nested
     * adapter only at construction.
     */
    public void setTopicClickLister(TopicClickListener topicClickLister) {
        this.topicClickLister = topicClickLister;
    }

    public void setWord(String word) {
        this.word = word;
    }

    private class ADHolder extends RecyclerView.ViewHolder{
        RelativeLayout adLayout;
        public ADHolder(View itemView) {
            super(itemView);
            adLayout = itemView.findViewById(R.id.dJEp);
            ViewGroup.MarginLayoutParams rllp = (ViewGroup.MarginLayoutParams) adLayout.getLayoutParams();
            // Integer division first: a 1080 px wide screen gives 1 * 25 = 25 px, so margins are
            // 25 left and right, 100 on top and 0 at the bottom; widths under 1000 px give zero
            // margins.
            int px = (screenWidth / 1000) * 25;
            rllp.setMargins(px,px * 4,px,0);
            adLayout.setLayoutParams(rllp);
        }
    }

    public class SearMHolder extends RecyclerView.ViewHolder{
        ImageView iv_item1;//图片
        TextView tv_m_type;//mp 的描述信息 eng dub
        ThemeImageView iv_vip_top;
        TextView tv_tags;//电影标签
        ThemeImageView iv_search_fav;//收藏
        LinearLayout ly_search_fav;//放收藏的容器
        TextView tv_title;//标题
        TextView tv_alias;//小标题
        TextView tv_country;
        LinearLayout ly_all_view;//整体的容器
        RecyclerView rcyv;//分集的列表
        EpisodeAdapter2 adapter;//分集的适配器
        ThemeImageView iconView;

        public SearMHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.dgHS);
            iconView.setMyImageDrawable(115);
            iv_item1 = itemView.findViewById(R.id.dceq);
            tv_m_type = itemView.findViewById(R.id.dlHR);
            tv_title = itemView.findViewById(R.id.dgjy);
            tv_tags = itemView.findViewById(R.id.dCgz);
            tv_country = itemView.findViewById(R.id.dodd);
            ly_all_view = itemView.findViewById(R.id.dmEJ);
            iv_vip_top = itemView.findViewById(R.id.dmgD);
            tv_alias = itemView.findViewById(R.id.dnqP);
            iv_search_fav = itemView.findViewById(R.id.dIgK);
            ly_search_fav = itemView.findViewById(R.id.dNHJ);
            rcyv = itemView.findViewById(R.id.diRQ);

            iv_vip_top.setMyImageDrawable(109);
            // Episodes are laid out in a six-column grid; the grid's adapter is built once per
            // holder and reused as rows are recycled.
            GridLayoutManager manager = new GridLayoutManager(context,6);
            rcyv.setLayoutManager(manager);
            adapter = new EpisodeAdapter2(context);
            adapter.setOnItemClick(Mlister);
            rcyv.setAdapter(adapter);
        }
    }

    public class SearPHolder extends RecyclerView.ViewHolder{

        View itemView1;
        LinearLayout ly_server_all;
        LinearLayout ly_view_bg;
        TextView tv_title;//合集的标题
        TextView tv_see_all;//查看所有
        ThemeImageView iv_only;//只显示合集
        RecyclerView rcyv;//合集列表
        TopicChoicesAdapter adapter;//合集的适配器
        public SearPHolder(View itemView) {
            super(itemView);
            this.itemView1 = itemView;
            ly_server_all = itemView1.findViewById(R.id.djeU);
            ly_view_bg = itemView1.findViewById(R.id.dGrp);//容器
            tv_see_all = itemView1.findViewById(R.id.dDPi);//查看所有
            rcyv = itemView1.findViewById(R.id.diRQ);//放子容器的列表
            iv_only = itemView1.findViewById(R.id.dJTq);//是否vipONLY
            tv_title = itemView1.findViewById(R.id.dgjy);

            adapter = new TopicChoicesAdapter(context);
            // A null listener is skipped here, leaving the nested adapter without one for the
            // holder's lifetime.
            if (topicClickLister != null){
                adapter.setTopciClickLister(topicClickLister);
            }

            // Collection entries scroll horizontally inside the vertical result list.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rcyv.setLayoutManager(manager);
            rcyv.setAdapter(adapter);

            tv_see_all.setText(StringResources.getInstance().getString(238));
        }
    }



}
