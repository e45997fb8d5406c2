/*
 * Fills a three-column poster grid. Each cell is sized from the screen width and shows a rating or
 * episode info, a VIP badge, the title and a cover image. setDatas stores the list together with
 * videoType, itemType, list id, list type and search word. The click handler and the subscribe
 * controls read those fields, so they hold whatever the last non-null setDatas supplied. On click
 * the handler drops fast repeat taps, matches videoType against decoded strings to pick a branch,
 * reports the event through EventReporter and opens a page or the player. When itemType is "6",
 * each cell also gets a follow toggle backed by MovieDataManager2.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.data.bean.FollowRecord;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.ui.dialogs.ConfirmExitDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.PrefKeys;

import java.util.ArrayList;
import java.util.List;

public class MovieAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Owned by the adapter; setDatas clears it and copies the new items in.
     */
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private Activity context;
    /**
     * Measured once at construction; each holder uses it to size its poster.
     */
    private final int screenWidth;

    /**
     * These five fields stay null until the first setDatas call with a non-null list.
     */
    private String videoType;
    private String itemType;
    private String word;
    private String listType;
    private String movielistID;
    /**
     * tabName and source are fixed at construction and go into every click report.
     */
    private String tabName;
    private String source;

    public MovieAdapter2(Activity context,String tabName,String source) {
        this.context = context;
        this.tabName=tabName;
        this.source=source;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }


    @Override
    public int getItemViewType(int position) {
        if (datas.size() > 0) {
            // The view type is the item's id parsed as an int, or 0 when the id is empty. Every
            // type inflates the same layout, so the type only decides which recycled holders a row
            // may reuse.
            return TextUtils.isEmpty(datas.get(position).getId()) ? 0 : Integer.parseInt(datas.get(position).getId());
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view;
        RecyclerView.ViewHolder holder = null;
            // attachToRoot is false because RecyclerView attaches the view itself.
            view = inflater.inflate(R.layout.c16introduce_flags, viewGroup, false);
            holder = new MovieViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MovieViewHolder) {
            setHolder_SearHolder((MovieViewHolder) viewHolder, i);
        }

    }

    private void setHolder_SearHolder(final MovieViewHolder holder, int positon) {
        final MovieListResponse2.DataBeanX.DataBean.Movies20Bean tmpdata = this.datas.get(positon);
        // Rating views are made visible first because a recycled holder may still have them
        // hidden; the branches below hide them again where needed.
        holder.rateText.setVisibility(View.VISIBLE);
        holder.rateLayout.setVisibility(View.VISIBLE);
        holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (TextUtils.isEmpty(tmpdata.getRate())) {
            holder.rateLayout.setVisibility(View.GONE);
        } else if (tmpdata.getRate().length() == 1) {
            tmpdata.setRate(tmpdata.getRate() + "." + 0);
        }

        // An m_type_2 of "1" uses the episode overlay; any other value uses episodesText instead.
        if(TextUtils.equals(tmpdata.getM_type_2(),"1")){//集数处理
            holder.episodeLayout.setVisibility(View.VISIBLE);
            holder.epState.setText(tmpdata.getEp_state());//更新到多少集
            if(TextUtils.equals(tmpdata.getSub(),"1")) holder.subLabel.setVisibility(View.VISIBLE);//是否有字幕
            else holder.subLabel.setVisibility(View.GONE);

            if(TextUtils.equals(tmpdata.getDub(),"1")) holder.dubLabel.setVisibility(View.VISIBLE);//是否是配音
            else holder.dubLabel.setVisibility(View.GONE);

            // For VIP items the age label is hidden whatever age_flag holds.
            if(tmpdata.getVp()==1){
                holder.ageLabel.setVisibility(View.GONE);//VIP
            }else{
                if(TextUtils.equals(tmpdata.getAge_flag(),"1"))holder.ageLabel.setVisibility(View.VISIBLE);
                else holder.ageLabel.setVisibility(View.GONE);
            }
        }else{
            holder.episodeLayout.setVisibility(View.GONE);//集数处理
            // An empty new_flag shows ss_eps plainly. Otherwise ss_eps gets string 444 as a
            // prefix, a different color and bold type, so "12" shows as that prefix followed by
            // "12".
            if (TextUtils.isEmpty(tmpdata.getNew_flag())) {//是否为最新的
                holder.episodesText.setTextColor(context.getResources().getColor(R.color.ael));
                holder.episodesText.setText(tmpdata.getSs_eps());
                holder.episodesText.setTypeface(Typeface.DEFAULT);//设置常规字体
            } else {
                holder.episodesText.setTextColor(context.getResources().getColor(R.color.adI));
                holder.episodesText.setText(StringResources.getInstance().getString(444) + "" + tmpdata.getSs_eps());
                holder.episodesText.setTypeface(Typeface.DEFAULT_BOLD);//设置为加粗
            }
            // A non-empty ss_eps takes the rating's place by hiding rateLayout. An empty one hides
            // episodesText and leaves the rating as decided above.
            if (TextUtils.isEmpty(tmpdata.getSs_eps())) {
                holder.episodesText.setVisibility(View.GONE);
            } else {
                holder.rateLayout.setVisibility(View.GONE);
                holder.episodesText.setVisibility(View.VISIBLE);
            }
        }
        //是否是VIP
        if (tmpdata.getVp() == 1) {
            holder.vipBadge.setVisibility(View.VISIBLE);
        } else {
            holder.vipBadge.setVisibility(View.GONE);
        }

        holder.rateText.setText(tmpdata.getRate());
        holder.titleText.setText(tmpdata.getTitle());
        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getAppContext(), holder.posterImage, tmpdata.getCover(), R.drawable.l0never_path);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that come too close together are dropped before any report or navigation.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // The videoType branches are tried in order and the first match wins. Each branch
                // reports with its own category string: "1", "2" or "4". Here itemType "2" opens
                // the topic page and "6" calls startMyPage; other itemType values only record the
                // event.
                if (TextUtils.equals(StringResources.decode(new byte[]{}, new byte[]{}), videoType)) {
                    // The last argument is 1 for VIP items and 2 otherwise.
                    EventReporter.reportRecordTen(source,movielistID,Integer.parseInt("1"), tmpdata.getId(), tmpdata.getTitle(),"1",listType,word,tabName,tmpdata.getVp()==1?1:2);
                    if (TextUtils.equals(itemType, "1")) {

                    } else if (TextUtils.equals(itemType, "4")) {

                    } else if (TextUtils.equals(itemType,"7")) {

                    } else if (TextUtils.equals(itemType,"2")) {
                        TopicMovieActivity.startMyActivity(context, "" + tmpdata.getId(), tmpdata.getTitle(), videoType,itemType,"","");
                    } else if(TextUtils.equals(itemType, "6")){
                        ActivityNavigator.startMyPage(context, "" + tmpdata.getId(), tmpdata.getTitle());
                    }

                }else if (TextUtils.equals(StringResources.decode(new byte[]{}, new byte[]{}), videoType)) {
                    EventReporter.reportRecordTen(source,movielistID,Integer.parseInt("1"), tmpdata.getId(), tmpdata.getTitle(),"2",listType,word,tabName,tmpdata.getVp()==1?1:2);
                   if (TextUtils.equals(itemType, "1")) {
                       // m_type picks between two player launches that differ only in two int
                       // arguments.
                       if (TextUtils.equals(tmpdata.getM_type(), StringResources.decode(new byte[]{}, new byte[]{}))) {
                           ActivityNavigator.startPlayerAndFinish(context, tmpdata.getId() + "", "",
                                   "", 10, 2, tmpdata.getTitle(), 3,
                                   "", movielistID, false);
                       } else if (TextUtils.equals(tmpdata.getM_type(), "")) {
                           ActivityNavigator.startPlayerAndFinish(context, tmpdata.getId() + "", "",
                                   "", 10, 1, tmpdata.getTitle(), 2,
                                   "", movielistID, false);
                       }
                    } else if (TextUtils.equals(itemType, "2")) {
                        TopicMovieActivity.startMyActivity(context, "" + tmpdata.getId(), tmpdata.getTitle(), videoType,itemType,"","");
                    }
                }else if (TextUtils.equals(StringResources.decode(new byte[]{}, new byte[]{}), videoType)) {
                    // A VIP item opened without paid flags shows the dialog instead of playing.
                    // Confirm reports code 9 and cancel reports code 10; neither path starts the
                    // player.
                    if(tmpdata.getVp()==1&&!AppState.getInstance().hasPaidFlags()){
                        ConfirmExitDialog confirmExitDialog = new ConfirmExitDialog(context, new ConfirmExitDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                EventReporter.reportRecordTen(source,movielistID,Integer.parseInt("9"), tmpdata.getId(), tmpdata.getTitle(),"4",listType,word,tabName,1);
                            }
                            @Override
                            public void onCancel() {
                                EventReporter.reportRecordTen(source,movielistID,Integer.parseInt("10"), tmpdata.getId(), tmpdata.getTitle(),"4",listType,word,tabName,1);
                            }
                        },32);
                        confirmExitDialog.show();
                    }else{
                        EventReporter.reportRecordTen(source,movielistID,Integer.parseInt("1"), tmpdata.getId(), tmpdata.getTitle(),"4",listType,word,tabName,tmpdata.getVp()==1?1:2);
                        // Unlike the other player launches, this one passes an empty string where
                        // the list id goes.
                        ActivityNavigator.startPlayerAndFinish(context,tmpdata.getId(), "",
                                "", 10, 1, tmpdata.getTitle(), 5,
                                "", "", false);
                    }

                }
            }
        });

        // Subscribe controls appear only for itemType "6"; other types hide both, so recycled
        // holders do not keep them.
        if(TextUtils.equals(itemType, "6")){
            holder.subscribeText.setVisibility(View.VISIBLE);
            holder.subscribeIcon.setVisibility(View.VISIBLE);
            setSubscribeType(tmpdata,holder.subscribeText,holder.subscribeIcon);
            // Rebound on every bind so the click acts on the bean shown now.
            holder.subscribeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    saveTrailer(tmpdata,holder.subscribeText,holder.subscribeIcon);
                }
            });
        }else{
            holder.subscribeIcon.setVisibility(View.GONE);
            holder.subscribeText.setVisibility(View.GONE);
        }

    }

    //预告片订阅
    private void saveTrailer(MovieListResponse2.DataBeanX.DataBean.Movies20Bean tmpdata,TextView subscribeText,ImageView subscribe_ico) {
        // Builds a FollowRecord from the item with videofrom 0 and hands it to toggleFollow, which
        // flips its followed state.
        try {
            FollowRecord savedata=new FollowRecord();
            savedata.videofrom=0;
            savedata.movieId=tmpdata.getId();
            savedata.postUrl=tmpdata.getCover();
            savedata.title=tmpdata.getTitle();
            MovieDataManager2.getInstance().toggleFollow(savedata);
            // The follow state is read back after the toggle, so this branch sees the new state. A
            // newly followed item sends code 4, sets the trailer-followed preference and posts
            // EVENT_FOLLOW_CHANGED. An unfollowed item sends code 5 only.
            if(MovieDataManager2.getInstance().isFollowed(savedata.movieId)){
                sendPointCl(tmpdata,4);
                PreferenceUtils.putBoolean2(ResourceUtil.getAppContext(), PrefKeys.KEY_TRAILER_FOLLOWED,true);
                EventBus.getInstance().post(PrefKeys.EVENT_FOLLOW_CHANGED);
            }else sendPointCl(tmpdata,5);
            // Redraws the label from the stored state rather than from a guess made here.
            setSubscribeType(tmpdata,subscribeText,subscribe_ico);
        }catch (Exception ex){

        }
    }
    //订阅点击
    private void sendPointCl(MovieListResponse2.DataBeanX.DataBean.Movies20Bean tmpdata,int fromtype) {
        // Reports event 5 with the item's id and title plus the current list id and list type.
        EventReporter.reportRecordMixed(
                "1", movielistID,5, tmpdata.getId(),tmpdata.getTitle(),"1", listType,0);
    }
    private class MovieViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout posterLayout;
        TextView epState;//多少集
        TextView dubLabel;//配音
        TextView subLabel;//字幕
        TextView ageLabel;
        RelativeLayout episodeLayout;//海报左下角集数信息
        ImageView posterImage;
        TextView episodesText;//集数
        TextView rateText;
        TextView titleText;
        LinearLayout sizeLayout;
        LinearLayout rateLayout;//海报蒙层的评分根布局
        TextView subscribeText;
        ImageView subscribeIcon;
        ThemeImageView vipBadge;

        public MovieViewHolder(@NonNull View itemView) {
            super(itemView);
            epState = itemView.findViewById(R.id.dnyC);
            dubLabel = itemView.findViewById(R.id.dMLd);
            subLabel = itemView.findViewById(R.id.deJy);
            ageLabel = itemView.findViewById(R.id.dMMw);
            episodeLayout = itemView.findViewById(R.id.dApT);
            posterLayout = itemView.findViewById(R.id.dLcr);
            posterImage = itemView.findViewById(R.id.dNZR);
            episodesText = itemView.findViewById(R.id.dnhN);
            rateText = itemView.findViewById(R.id.dcRc);
            titleText = itemView.findViewById(R.id.dgjy);
            sizeLayout = itemView.findViewById(R.id.dGaa);
            rateLayout = itemView.findViewById(R.id.dhzT);//评分小布局
            subscribeText = itemView.findViewById(R.id.dHkv);
            vipBadge = itemView.findViewById(R.id.dmgD);
            // This is only the starting text; setSubscribeType replaces it during binding.
            subscribeText.setText(StringResources.getInstance().getString(471));
            subscribeIcon = itemView.findViewById(R.id.dljo);
            vipBadge.setMyImageDrawable(109);
            // three columns per row
            int screenWidthtmp=(screenWidth - 64) / 3;
            //海报大布局
            ViewGroup.LayoutParams layoutParams = posterLayout.getLayoutParams();
            // Column width is (screenWidth - 64) / 3, and height keeps a 182:268 ratio. For a 1080
            // px screen the width is 338 and the height is 338 * 268 / 182 = 497 in integer math.
            layoutParams.width = screenWidthtmp;
            layoutParams.height = screenWidthtmp * 268 / 182;
            posterLayout.setLayoutParams(layoutParams);
            //海报下方布局
            ViewGroup.LayoutParams layoutParams2 = sizeLayout.getLayoutParams();
            layoutParams2.width = screenWidthtmp;
            // The caption area takes the poster's width and wraps its height, so the title stays
            // inside its column.
            layoutParams2.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            sizeLayout.setLayoutParams(layoutParams2);

            subLabel.setText(StringResources.getInstance().getString(804));
            dubLabel.setText(StringResources.getInstance().getString(796));
        }
    }

    /**
     * The selected state mirrors the follow state. Followed items get string 471 and color aGM;
     * others get string 292 and color aDR.
     */
    private void setSubscribeType(MovieListResponse2.DataBeanX.DataBean.Movies20Bean tmpdata, TextView subscribeText, ImageView subscribe_ico) {
        boolean isfollowed=MovieDataManager2.getInstance().isFollowed(tmpdata.getId());
        subscribeText.setSelected(isfollowed);
        if(isfollowed){//已订阅
            subscribeText.setText(StringResources.getInstance().getString(471));
            subscribeText.setTextColor(ResourceUtil.getColor(R.color.aGM));
        }else{//未订阅
            subscribeText.setText(StringResources.getInstance().getString(292));
            subscribeText.setTextColor(ResourceUtil.getColor(R.color.aDR));
        }
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> tmpDatas,String videoType, String itemType,String movielistID,String movielistType,String word) {
        // A null list is ignored entirely, so the stored videoType, itemType and other fields are
        // kept too. A non-null list replaces everything but does not notify RecyclerView.
        if (tmpDatas != null ){
            this.videoType=videoType;
            this.itemType=itemType;
            this.word=word;
            this.listType=movielistType;
            this.movielistID=movielistID;
            this.datas.clear();
            this.datas.addAll(tmpDatas);
        }
    }
}
