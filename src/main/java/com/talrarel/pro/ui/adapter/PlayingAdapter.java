/*
 * Lists episodes and highlights those whose isPlaying flag is set by choosing each row's
 * background on bind. A tap clears the flag on every episode and sets it on the tapped one. It
 * then redraws the whole list so each row picks its background again, and finally calls the
 * registered listener with the episode and its position.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class PlayingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<EpisodeBean> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private OnMoreClickListener mOnMoreClickListener;
    private final int screenWidth;

    public interface OnMoreClickListener {
        void onMoreClick(EpisodeBean videoBean, int i);
    }

    public PlayingAdapter(Context context) {
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it alter what the
     * adapter shows once it is notified.
     */
    public List<EpisodeBean> getDatas() {
        return datas;
    }

    /**
     * Copies into the internal list, so the caller's list is not kept; RecyclerView is not
     * notified here.
     */
    public void setDatas(List<EpisodeBean> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemHolder) {
            bindPlayingHolder((ItemHolder) holder, position);
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {

        public LinearLayout backgroundView;
        public TextView titleView;
        /**
         * The whole row, used as the tap target.
         */
        public View rootView;

        public ItemHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            this.titleView = (TextView) itemView.findViewById(R.id.dgjy);
            this.backgroundView = (LinearLayout) itemView.findViewById(R.id.dMNU);

        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.g5decreases_danser, parent, false);
        return new ItemHolder(view);
    }

    public void setOnMoreClick(OnMoreClickListener moreClick) {
        mOnMoreClickListener = moreClick;
    }

    private void bindPlayingHolder(final ItemHolder holder, final int position) {

        final EpisodeBean item = datas.get(position);
        holder.titleView.setText(item.title);
        // The background is set in both cases on every bind, so a recycled row never keeps another
        // episode's playing highlight.
        if ((item).isPlaying) {
            holder.backgroundView.setBackground(ResourcesCompat.getDrawable(ResourceUtil.getResources(), R.drawable.d17comment_inhale, null));
        } else {

            holder.backgroundView.setBackground(ResourcesCompat.getDrawable(ResourceUtil.getResources(), R.drawable.o8tempers_frames, null));
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first leaves the tapped episode as the only one marked
                // playing.
                for (EpisodeBean videoBean : datas) {
                    videoBean.isPlaying = false;
                }
                item.isPlaying = true;
                notifyDataSetChanged();
                // The listener is called without a null check, so setOnMoreClick has to be called
                // before any row can be tapped.
                mOnMoreClickListener.onMoreClick(item, position);
            }
        });
    }

}
