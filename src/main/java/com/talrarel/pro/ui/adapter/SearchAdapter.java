/*
 * Shows ChooseBean entries as toggleable text chips. Each row displays desc and looks selected or
 * unselected according to its isSelect flag; tapping a chip flips that flag in place and redraws
 * the whole list. Callers read the selection back through getDatas, which returns the adapter's
 * own list. The class also holds private helpers for sharing and favouriting a search result, and
 * these report events using the tab name and the static filter fields.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.ChooseBean;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.SearchResultBean;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ShareUtils;
import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.helper.ToastUtils;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private Activity context;
    private LayoutInflater inflater;

    private String source;
    private List<ChooseBean> datas = new ArrayList<>();
    private MovieListAdapter.ItemListener lister;

    private String word;
    private String listID;
    private final int screenWidth;
    private String tabName;

    /**
     * These filter values are static, so all instances share them; they are copied into every
     * favourite event report.
     */
    public static String COUNTRY;
    public static String G2;
    public static String GENRES;
    public static String ORDERBY;
    public static String RELEASE;
    public static String TYPE;

    public SearchAdapter(Activity context ,String tabName) {
        this.context = context;
        this.tabName = tabName;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    public SearchAdapter(Activity context, String tabName, String listID) {
        this.context = context;
        this.tabName = tabName;
        this.listID = listID;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private void goShare(int pos,  SearchResultBean.SearchMovieDetailBean2 movieDetailBean) {

        int movieFrom = 3;

        // Sharing uses source number 3, the same number saveFav stores in videofrom.
        ShareUtils.shareLink(context, ByteTextUtil.decode(new byte[]{}, new byte[]{}), movieDetailBean.id, movieDetailBean.title, movieFrom);
    }

    private void saveFav(int p,  SearchResultBean.SearchMovieDetailBean2 bean) {
        try {
            // The favourite key is built from bean.id, a ByteTextUtil.decode result and the source
            // number 3. movie.movieId is built the same way below, so this lookup finds the entry
            // that saveFavorite writes.
            boolean savedAv = MovieDataManager2.getInstance().isFavorite(bean.id + ByteTextUtil.decode(new byte[]{}, new byte[]{}) + "3");
            if (savedAv) {

                // p chooses the path. If the item is already saved and p is 2, or not saved and p
                // is 1, only the toast, the refresh and the report run and nothing is written.
                // Every other case falls through to saving.
                if (p==2){
                    ToastUtils.showImageToast(ByteTextUtil.getInstance().getString(762) , savedAv);

                    notifyDataSetChanged();
                    // Event code "23" goes with the string 762 toast and "24" with the string 1403
                    // toast, both in these early returns and after saving.
                    EventReporter.reportLongEvent(tabName,"23",bean.id, bean.title,"20","","","",ORDERBY,GENRES,RELEASE,COUNTRY,TYPE);
                    return;
                }
            } else {
                if (p==1){
                    ToastUtils.showImageToast(ByteTextUtil.getInstance().getString(1403) , savedAv);
                    notifyDataSetChanged();
                    EventReporter.reportLongEvent(tabName,"24",bean.id, bean.title,"20","","","",ORDERBY,GENRES,RELEASE,COUNTRY,TYPE);
                    return;
                }
            }
            FavoriteMovie movie = new FavoriteMovie();
            movie.videofrom = 3;
            movie.movieId = bean.id + ByteTextUtil.decode(new byte[]{}, new byte[]{}) + movie.videofrom;

            movie.postUrl = bean.cover;
            movie.title = bean.title;
            movie.sub = bean.sub;
            movie.dub = bean.dub;
            movie.quality = bean.quality;
            movie.age = bean.age;
            movie.finished = bean.finished;
            movie.ep = bean.ep;

            // A fresh lookup follows the save, so the toast and the report reflect what was
            // actually stored rather than the attempt.
            MovieDataManager2.getInstance().saveFavorite(movie, false, false);
            boolean saved = MovieDataManager2.getInstance().isFavorite(movie.movieId);
            if (saved) {
                // Only a confirmed save sets both change flags and posts FAV_REFRESH_EVENT, so
                // listeners are told to refresh only when the favourite exists.
                PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.FAV_CHANGED, true);
                PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.FAV_LIST_CHANGED, true);
                EventBus.getInstance().post(PrefKeys.FAV_REFRESH_EVENT);
                ToastUtils.showImageToast(ByteTextUtil.getInstance().getString(762) , saved);

                EventReporter.reportLongEvent(tabName,"23",bean.id, bean.title,"20","","","",ORDERBY,GENRES,RELEASE,COUNTRY,TYPE);
            } else {
                ToastUtils.showImageToast(ByteTextUtil.getInstance().getString(1403) , saved);
                EventReporter.reportLongEvent(tabName,"24",bean.id, bean.title,"20","","","",ORDERBY,GENRES,RELEASE,COUNTRY,TYPE);

            }

            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * This constructor leaves tabName null, so any event reported from this instance carries a
     * null tab name.
     */
    public SearchAdapter(Activity context) {
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * A null list keeps the current chips. The caller must notify the adapter after setting data.
     */
    public void setDatas(List<ChooseBean> datas) {
        if(null!=datas){
            this.datas.clear();
            this.datas.addAll(datas);
        }

    }

    public void setWord(String word) {
        this.word = word;
    }

    public interface OnItemClickListener {
        void onItemClick(SearchResultBean.SearchMovieDetailBean2 bean);
    }

    public void setItemClickLister(MovieListAdapter.ItemListener lister) {
        this.lister = lister;
    }

    /**
     * This returns the internal list itself, so callers see the current isSelect flags, and any
     * change they make acts directly on the adapter's data.
     */
    public List<ChooseBean> getDatas(){
        return datas;
    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SearchHolder) {
            bindSearchHolder((SearchHolder) holder, position);
        }
    }

    private class SearchHolder extends RecyclerView.ViewHolder {

        TextView  descView ;

        public SearchHolder(View itemView) {
            super(itemView);
            this.descView = (TextView) itemView.findViewById(R.id.dMRJ);
        }
    }

    private void bindSearchHolder(final SearchHolder holder, final int position) {
        final ChooseBean item = datas.get(position);
        holder.descView.setText(item.desc);
        // Background and text colour are both set on every bind so that a recycled holder does not
        // keep the previous chip's look. Selected chips use 363 with theme_m_text_color;
        // unselected chips use 364 with the hint colour.
        if(item.isSelect){
            ImageLoader.setBackgroundFromResource(this.context,363,holder.descView);
            holder.descView.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color));
        }else{
            ImageLoader.setBackgroundFromResource(this.context,364,holder.descView);
           holder.descView.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color_hint));

        }
        holder.descView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The flag is changed on the bound ChooseBean itself. For example, an unselected
                // chip tapped once becomes selected and is rebound with the selected look. Other
                // chips keep their own flags, so several can be selected at once.
                if(item.isSelect){
                    item.isSelect=false;
                }else{
                    item.isSelect=true;
                }
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Every row is a SearchHolder built from the same layout, and the inflater is created on first
     * use.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        return new SearchHolder(this.inflater.inflate(R.layout.x5recovery_expected, parent, false));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }


}
