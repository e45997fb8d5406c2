/*
 * Shows home-page movie posters in a three-column grid with rating and title, and reports an event
 * when a poster is tapped. setDatas fills the adapter's own list, onCreateViewHolder sizes each
 * cell from the screen width read in the constructor, and onBindViewHolder fills the cell from the
 * item at that position. Each item view is also passed to d.f every time it is attached to the
 * window.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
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
import com.talrarel.pro.data.bean.MovieHomeBean;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class PosterGridAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{

    private Activity context;
    private List<MovieHomeBean.MovieHomeBean2> datas = new ArrayList<>();
    private final int screenWidth;
    private LayoutInflater inflater;

    private int pageType;

    public PosterGridAdapter(Activity context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private class PosterHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        ImageView coverImage;
        TextView rateText;
        TextView titleText;
        LinearLayout infoLayout;
        LinearLayout rateLayout;

        public PosterHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.dLcr);
            coverImage = (ImageView) itemView.findViewById(R.id.dNZR);
            rateText = (TextView) itemView.findViewById(R.id.dcRc);
            titleText = (TextView) itemView.findViewById(R.id.dgjy);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.dGaa);
            rateLayout = (LinearLayout) itemView.findViewById(R.id.dhzT);
            // The layout uses narrower 16-pixel gaps. On a 1080-pixel screen a cell is (1080 - 64)
            // / 3 = 338 wide and 338 * 268 / 182 = 497 tall, keeping the same 182:268 shape.
            int itemWidth = (screenWidth - 16 * 4) / 3;
            ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
            params.width = itemWidth;
            params.height = itemWidth * 268 / 182;
            rootLayout.setLayoutParams(params);
            ViewGroup.LayoutParams params2 = infoLayout.getLayoutParams();
            params2.width = itemWidth;
            params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(params2);
        }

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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof PosterHolder) {
            bindHolder((PosterHolder) holder, position);
        }
    }

    private void bindHolder(PosterHolder holder, final int position) {
        final MovieHomeBean.MovieHomeBean2 b = datas.get(position);
        // Visibility is reset on every bind because a recycled holder may still have the row
        // hidden from an earlier item.
        holder.rateLayout.setVisibility(View.VISIBLE);
        // Follows the same rating rule as the card grid: an empty rating hides the row, and a
        // single character gets ".0" added, stored back into the bean.
        if(TextUtils.isEmpty(b.rate)) {
            holder.rateLayout.setVisibility(View.GONE);
        } else if(b.rate.length() == 1) {
            b.rate = b.rate + ".0";
        }
        holder.rateText.setText(b.rate);
        holder.titleText.setText(b.title);
        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getContext(), holder.coverImage, b.cover, R.drawable.y15corner_desc);
        // A tap only calls EventReporter.reportRecordAndLog with the item's id and title; this
        // adapter starts nothing else itself.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportRecordAndLog(1, b.id, b.title, "", "", 1);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.p11stop_finished, parent, false);
        return new PosterHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs on each attach, not only when the holder is created, so a view recycled back into
        // the window goes through d.f again.
        d.f(holder.itemView);
    }

    /**
     * A null list is ignored and the previous contents are kept. There is no notify call here, so
     * the caller refreshes the view.
     */
    public void setDatas(List<MovieHomeBean.MovieHomeBean2> itemList) {
        if(itemList != null) {
            datas.clear();
            datas.addAll(itemList);
        }
    }

}
