/*
 * Builds a home page list from HomeSection entries. Each section's type field selects the row
 * kind: a poster grid, a topic grid, a search grid, a history strip, a title bar with a more
 * button, or an ad slot. An optional header view can occupy position 0, in which case every data
 * index is shifted by one in getItemViewType, onBindViewHolder, getItemCount and the ad removal
 * handler. Grid and history rows each own a nested adapter created once per holder, and binding
 * only hands that adapter the section's data. Ad holders start loading a banner when they are
 * created. The remove button that appears after loading deletes that section from the list.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.data.bean.HomeSection;
import com.talrarel.pro.data.bean.SearchResultBean;
import com.talrarel.pro.data.event.ChangePositionEvent;
import com.talrarel.pro.ui.activity.TypeListActivity;
import com.talrarel.pro.util.AdUtils;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Activity context;
    private LayoutInflater inflater;
    private final int screenWidth;

    /**
     * Holds the sections in display order. When a header is set, data index = adapter position -
     * 1.
     */
    private List<HomeSection> datas = new ArrayList<>();
    /**
     * Set through setItemClickLister. Search grid clicks are forwarded to it, and clicks are
     * dropped while it is null.
     */
    private HomeListAdapter.ItemClickListener lister;
    public interface ItemClickListener {
        void onItemClick(SearchResultBean.SearchMovieDetailBean2 searchMovieDetailBean2);
    }   

    /**
     * Decides the value passed to the topic adapter: "1" when pageType equals "1", and "2" for
     * anything else, including null.
     */
    private String pageType;
    private String tabName;
    /**
     * These three values are stored only by the four-argument setDatas and are passed into every
     * topic grid bind.
     */
    private String videoType;
    private String itemType;
    private String movielistID;
    
    /**
     * The header's view type. It is kept apart from the section type values 0, 1, 2, 3, 6 and 7
     * handled in onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 101;
    private View mHeaderView;

    public HomeListAdapter(Activity context, String pageType, String tabName) {
        this.context = context;
        this.pageType = pageType;
        this.tabName = tabName;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * With a header, position 0 is TYPE_HEADER and position p reads datas[p-1]. For example,
     * position 3 uses the type of datas[2]. Without a header, position p reads datas[p]. An empty
     * list falls back to the superclass type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && null != mHeaderView) {
            return TYPE_HEADER;
        }

        if (datas.size()>0&&null != mHeaderView) {
            int dataPos = position - 1;
            return datas.get(dataPos).type;
        }else if (datas.size()>0) {
            return datas.get(position).type;
        }

        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The index is moved from adapter position to data index. For the header itself this gives
        // -1, but HeaderViewHolder matches no branch below, so that index is never used.
        if (null != mHeaderView) position--;

        if (holder instanceof ListViewHolder){
            setHolder_SearHolder((ListViewHolder) holder, position);
        }else if (holder instanceof TopicViewHolder){
            setHolder_SearHolder_Topic((TopicViewHolder) holder, position);
        }else if (holder instanceof HistoryViewHolder){
            setHolder_HistoryHolder((HistoryViewHolder) holder, position);
        }else if (holder instanceof TitleViewHolder){
            setHolder_SearTitleHolder((TitleViewHolder) holder, position);
        }else if (holder instanceof AdViewHolder){
            setHolder_SearAdHolder((AdViewHolder) holder, position);
        }else if (holder instanceof SearchViewHolder){
            setHolder_SearHolder_Search((SearchViewHolder) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header when one is set.
        return null != mHeaderView ? datas.size()+1 : datas.size();
    }

    
    /**
     * The nested grid adapter is reused across binds. Each bind replaces its data and refreshes
     * the whole grid.
     */
    private void setHolder_SearHolder(ListViewHolder holder, int position) {
        HomeSection homeSection = datas.get(position);
        holder.dataAdapter.setDatas(homeSection.dataList);
        holder.dataAdapter.notifyDataSetChanged();
    }

    private void setHolder_SearHolder_Topic(TopicViewHolder holder, int position) {
        HomeSection homeSection = datas.get(position);
        String f = "";
        if(TextUtils.equals("1",pageType)){
            f = "1";
        }else{
            f = "2";
        }
        // The last argument is always an empty string. The fifth argument is "1" or "2", worked
        // out from pageType above.
        holder.topicAdapter.setDatas(homeSection.featureData,videoType,itemType,movielistID,f,"");
        holder.topicAdapter.notifyDataSetChanged();
    }

    private void setHolder_SearHolder_Search(SearchViewHolder holder, int position) {
        HomeSection homeSection = datas.get(position);
        holder.searchAdapter.setDatas(homeSection.SearchData);
        // A new lambda is set on each bind. It reads lister when a click happens, so calling
        // setItemClickLister later still takes effect for rows that are already bound.
        holder.searchAdapter.setItemClickLister(searchMovieDetailBean2 -> {
            if(lister != null){
                lister.onItemClick(searchMovieDetailBean2);
            }
        });
        holder.searchAdapter.notifyDataSetChanged();
    }
    private void setHolder_HistoryHolder(HistoryViewHolder holder, int position) {
        HomeSection homeSection = datas.get(position);
        holder.titleText.setText(StringResources.getInstance().getString(101));
        holder.historyAdapter.setDatas(homeSection.historyData);
        holder.historyAdapter.notifyDataSetChanged();
        // The more button reports an event and then starts an activity for result with request and
        // extra values of 0.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportRecordAndLog(5,"","","","",1);
                ActivityNavigator.startMyActivityForResult(
                        context,
                        0,
                        0);
            }
        });
    }
    private void setHolder_SearTitleHolder(TitleViewHolder holder, int position) {
        // The title text and target come from fixed values, string 31 and TypeListActivity with 1.
        // This means the position and section data are not used here.
        holder.titleText.setText(StringResources.getInstance().getString(31));
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TypeListActivity.startMyActivity(context,1);
            }
        });
    }
    private void setHolder_SearAdHolder(AdViewHolder holder, int position) {
        // Only makes the container visible. The ad itself is loaded once in the AdViewHolder
        // constructor, not on every bind.
        holder.adContainer.setVisibility(View.VISIBLE);
    }
    
    /**
     * Wraps the view passed to setHeaderView. It has no fields and nothing is bound into it.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        HeaderViewHolder(View headerView) {
            super(headerView);
        }
    }
    /**
     * Holds a nested three-column grid with its own PosterGridAdapter. The grid is created once
     * per holder and reused across binds.
     */
    private class ListViewHolder extends RecyclerView.ViewHolder{
        RecyclerView dataList;
        PosterGridAdapter dataAdapter;
        public ListViewHolder(@NonNull View itemView) {
            super(itemView);

            dataList = itemView.findViewById(R.id.diRQ);
            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context,3);
            dataList.setLayoutManager(gridLayoutManager2);

            dataAdapter = new PosterGridAdapter(context);
            dataList.setAdapter(dataAdapter);
        }
    }
    /**
     * Holds a three-column topic grid. Its MovieAdapter2 is built with this adapter's tabName and
     * "1".
     */
    private class TopicViewHolder extends RecyclerView.ViewHolder{
        RecyclerView topicList;
        MovieAdapter2 topicAdapter;
        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);

            topicList = itemView.findViewById(R.id.diRQ);
            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context,3);
            topicList.setLayoutManager(gridLayoutManager2);
            topicAdapter = new MovieAdapter2(context,tabName,"1");
            topicList.setAdapter(topicAdapter);

        }
    }
    /**
     * Holds a three-column search grid. Its MovieListAdapter2 is built with tabName and an empty
     * string.
     */
    private class SearchViewHolder extends RecyclerView.ViewHolder{
        RecyclerView searchList;
        MovieListAdapter2 searchAdapter;
        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);

            searchList = itemView.findViewById(R.id.diRQ);
            GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context,3);
            searchList.setLayoutManager(gridLayoutManager2);

            searchAdapter = new MovieListAdapter2(context,tabName,"");
            searchList.setAdapter(searchAdapter);
        }
    }
    /**
     * Holds a horizontal history strip. The more button is made visible and given string 443 at
     * creation, because these never change between binds.
     */
    private class HistoryViewHolder extends RecyclerView.ViewHolder{
        TextView titleText,moreButton;
        LinearLayout historyContainer;
        RecyclerView historyList;
        HistoryAdapter historyAdapter;
        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.dgjy);
            historyContainer = itemView.findViewById(R.id.dlBH);
            moreButton = itemView.findViewById(R.id.dDPi);
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setText(StringResources.getInstance().getString(443));
            historyList = itemView.findViewById(R.id.diRQ);

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            historyList.setLayoutManager(linearLayoutManager);

            historyAdapter = new HistoryAdapter(context);
            historyList.setAdapter(historyAdapter);
        }
    }
    /**
     * Shares the title and more button ids with the history layout, but uses its own layout and
     * string 238.
     */
    private class TitleViewHolder extends RecyclerView.ViewHolder{
        TextView titleText,moreButton;
        RelativeLayout titleContainer;
        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.dgjy);
            titleContainer = itemView.findViewById(R.id.dlBH);
            moreButton = itemView.findViewById(R.id.dDPi);
            moreButton.setVisibility(View.VISIBLE);
            moreButton.setText(StringResources.getInstance().getString(238));
        }
    }
    private class AdViewHolder extends RecyclerView.ViewHolder{
        RelativeLayout adContainer;
        public AdViewHolder(@NonNull View itemView) {
            super(itemView);

            adContainer = itemView.findViewById(R.id.dJEp);

            // The ad request starts as soon as the holder exists, so each ad holder loads one ad
            // however many times it is bound.
            showAD(adContainer,this);
        }
    }

    /**
     * Shows an MREC banner in the container. When the callback's onComplete fires, it adds a
     * remove control tied to this holder.
     */
    public void showAD(RelativeLayout adContainer, RecyclerView.ViewHolder viewHolder){
        BannerAdManager.getInstance().showMrecWithCallback(adContainer, new BannerAdManager.Callback2(){
            @Override
            public void onComplete() {
                showNativeAdRemoveView(context,adContainer,1,viewHolder);
            }
        },context);
    }
    /**
     * Adds a remove control to the ad container. Clicking it empties the container and deletes the
     * matching section from datas. It then refreshes the list according to type and posts a
     * ChangePositionEvent with the holder's layout position.
     */
    private void showNativeAdRemoveView(Context mContext, RelativeLayout layout, int type, RecyclerView.ViewHolder viewHolder){

        AdUtils.addRemoveView(mContext, layout, type ,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layout.removeAllViews();
                // Turns the holder's layout position into a data index, subtracting one when a
                // header occupies position 0.
                datas.remove(null != mHeaderView ? viewHolder.getLayoutPosition() - 1 : viewHolder.getLayoutPosition());
                // Type 1 refreshes the whole list. Type 2 notifies a removal and a range change
                // from the holder's position to the end.
                if(type == 1){
                    HomeListAdapter.this.notifyDataSetChanged();
                }else if(type == 2) {
                    notifyItemRemoved(viewHolder.getLayoutPosition());
                    notifyItemRangeChanged(viewHolder.getLayoutPosition(), datas.size() - viewHolder.getLayoutPosition());
                }

                EventBus.getDefault().post(new ChangePositionEvent(viewHolder.getLayoutPosition()));
                EventReporter.reportIntPairD(2,7);
            }
        });
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(null == inflater){
            inflater = LayoutInflater.from(context);
        }

        // Maps section types to layouts: 0, 6 and 7 share the grid row layout but get different
        // holders, 2 is the ad row, 3 is the title row, 1 is the history row, and TYPE_HEADER
        // reuses the stored header view.
        switch (viewType){
            case 0:
                View view0 = inflater.inflate(R.layout.m21title_host, parent, false);
            return new ListViewHolder(view0);

            case 6:
                View view6 = inflater.inflate(R.layout.m21title_host, parent, false);
            return new TopicViewHolder(view6);

            case 7:
                View view7 = inflater.inflate(R.layout.m21title_host, parent, false);
            return new SearchViewHolder(view7);
            case 2:
                View ad = inflater.inflate(R.layout.a4figures_bawled, parent, false);
            return new AdViewHolder(ad);
            case 3:
                View view = inflater.inflate(R.layout.s6tacitly_article, parent, false);
            return new TitleViewHolder(view);

            case 1:
                View his = inflater.inflate(R.layout.v14honore_glowered, parent, false);
            return new HistoryViewHolder(his);

            case TYPE_HEADER:
            return new HeaderViewHolder(mHeaderView);

        }
        return null;
    }

    /*
     * 设置 header view
     */
    public void setHeaderView(View headerView) {
        // Stores the header and notifies an insertion at position 0. That insertion matches the
        // extra slot getItemCount now reports.
        this.mHeaderView = headerView;
        notifyItemInserted(0);
    }

    /*
     * 设置新数据
     */
    public void setDatas(List<HomeSection> datas) {
        // Replaces the sections without notifying the RecyclerView. The argument must not be null,
        // because addAll would throw.
        this.datas.clear();
        this.datas.addAll(datas);

    }

    /**
     * A null list is ignored completely: the earlier sections and the three stored values are all
     * kept. Like the other setDatas, it does not notify the RecyclerView.
     */
    public void setDatas(List<HomeSection> datas, String videoType, String itemType, String movielistID) {
        if(datas != null){
            this.videoType = videoType;
            this.itemType = itemType;
            this.movielistID = movielistID;
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    /**
     * Replaces the listener that the search grid rows forward their clicks to.
     */
    public void setItemClickLister(HomeListAdapter.ItemClickListener lister) {
        this.lister = lister;
    }

   

}
