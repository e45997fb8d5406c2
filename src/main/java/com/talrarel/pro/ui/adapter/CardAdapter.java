/*
 * Shows a vertical list of cards, one per DataBeanX entry. Each card displays the entry's name
 * together with the cover image, description, total and browse count of the first DataBean in that
 * entry's inner data list. setDatas fills the adapter's own list, and onCreateViewHolder builds a
 * CardViewHolder whose cover area is sized from the screen width read once in the constructor.
 * onBindViewHolder then fills the holder through setHolder_SearHolder. A tap on a card is ignored
 * if ClickGuard reports a fast click. Otherwise it sends two analytics events and then starts
 * TopicMovieActivity with the entry's keys.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * One card per DataBeanX. The card shows the item's name and the cover, description, total and
 * view count of its first inner entry. Tapping a card opens TopicMovieActivity.
 */
public class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Activity context;
    private LayoutInflater inflater;
    /**
     * Read once in the constructor. Every CardViewHolder built later uses it to size its cover
     * container.
     */
    private final int screenWidth;

    /**
     * The adapter owns this list. setDatas replaces its contents, so getItemCount and binding
     * never read the caller's list directly.
     */
    private List<MovieListResponse2.DataBeanX> datas = new ArrayList<>();
    private String tabName;
    public CardAdapter(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardViewHolder){
            setHolder_SearHolder((CardViewHolder) holder, position);
        }
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    
    /**
     * Uses only the first inner DataBean, through getData().get(0). If an entry has an empty inner
     * list, get(0) throws IndexOutOfBoundsException during binding, so every entry needs at least
     * one inner item.
     */
    private void setHolder_SearHolder(CardViewHolder holder, int position) {
        MovieListResponse2.DataBeanX item = datas.get(position);
        MovieListResponse2.DataBeanX.DataBean data = datas.get(position).getData().get(0);

        // Loads the cover URL into the holder's image, passing a drawable resource for the load to
        // fall back on.
        ImageLoader.loadUrlAsBitmapOptional(context, holder.coverImage, data.getCover(), R.drawable.d14logout_credential);

        holder.nameText.setText(item.getName());
        holder.descText.setText(data.getDesc());
        String p = StringResources.getInstance().getString(124);
        // The total is shown as the number, a space, and then the localized string with id 124.
        holder.totalText.setText(data.getTotal()+" "+p);
        // The browse count is inserted into the localized template with id 338 by TextFormatter.
        holder.browserText.setText(TextFormatter.format(StringResources.getInstance().getString(338),data.getBrowser()));

        // A new listener is set on every bind. It captures this position's item, so a recycled
        // view always opens the entry it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If ClickGuard reports a fast click, the handler returns before any reporting or
                // navigation happens.
                if (ClickGuard.isFastClick()) {
                    return;
                }
                EventReporter.reportEightFields(
                        tabName,
                        String.valueOf(6),
                        "",
                        "",
                        String.valueOf(1),
                        item.getSecname(),
                        item.getPlaylist_key(),
                        item.getName()
                );
                EventReporter.reportRecordExtended(17,
                        item.getPlaylist_key(),
                        "",
                        "",
                        "",5,item.getSecname(),
                        item.getName(),"","");
                // Runs only after both reports. It passes the fixed source value "2" together with
                // the adapter's tabName.
                TopicMovieActivity.startMyActivity(context,item.getPlaylist_key(),item.getName(),item.getInfo_type(),item.getData_type(),"2",tabName);
            }
        });
    }
  private class CardViewHolder extends RecyclerView.ViewHolder{
        ThemeImageView roundImage;
        RelativeLayout coverContainer;
        ImageView coverImage;
        TextView nameText,descText,browserText,totalText;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);

            roundImage = itemView.findViewById(R.id.ddui);
            // The image drawable is set once, when the holder is created, not on every bind.
            roundImage.setMyImageDrawable(178);
            coverContainer = itemView.findViewById(R.id.dgKA);
            coverImage = itemView.findViewById(R.id.dIDn);
            nameText = itemView.findViewById(R.id.dJou);
            descText = itemView.findViewById(R.id.dDGA);
            browserText = itemView.findViewById(R.id.dDbl);
            totalText = itemView.findViewById(R.id.dDJm);

            // Makes the cover area full screen width with a 2:1 ratio. For example, a screen width
            // of 1080 gives a cover of 1080 by 540.
            ViewGroup.LayoutParams layoutParams = coverContainer.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = screenWidth/2;
            coverContainer.setLayoutParams(layoutParams);

           
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created lazily on the first holder and reused for all later ones.
        if(null == inflater){
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.w6trace_animated, parent, false);
        return new CardViewHolder(view);
    }
    /*
     * 设置新数据
     */
    public void setDatas(List<MovieListResponse2.DataBeanX> datas) {
        // A null or empty argument just leaves the list empty. This method does not notify the
        // RecyclerView, so the caller must call a notify method afterwards.
        this.datas.clear();

        if(datas != null && datas.size()>0){
            this.datas.addAll(datas);
        }
    }


}
