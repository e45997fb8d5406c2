/*
 * Shows product items in a grid, one layout per cell with a cover image and a title. setDatas
 * copies the caller's items into the adapter's own list, and onBindViewHolder reads from that list
 * by position. A tap on a cell reports a click event and then opens MovieDetailActivity for that
 * product.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.ProductResponse;
import com.talrarel.pro.ui.activity.MovieDetailActivity;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;

public class ProductGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own list; setDatas copies into it, so later changes to the caller's list do
     * not reach the grid.
     */
    private List<ProductResponse.ProductItem> datas = new ArrayList<>();
    private Context context;

    private LayoutInflater inflater;

    private String source;

    public ProductGridAdapter(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View telcroix;
        // The inflater is created on the first onCreateViewHolder call and reused afterwards.
        if (inflater == null){
            inflater = LayoutInflater.from(context);
        }
        telcroix = inflater.inflate(R.layout.w16placement_maggot, parent, false);
        RecyclerView.ViewHolder viewHolder = new SearchHolder(telcroix);
        return viewHolder;
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder is a SearchHolder, since getItemViewType keeps the default single type.
        if (holder instanceof SearchHolder)
            setHolder_SearHolder((SearchHolder)holder, position);
    }

    private class SearchHolder extends RecyclerView.ViewHolder {
        ThemeImageView coverImage;
        TextView titleText;

        public SearchHolder(View itemView) {
            super(itemView);
            coverImage = (ThemeImageView) itemView.findViewById(R.id.dIpt);
            titleText = (TextView) itemView.findViewById(R.id.dgjy);
        }
    }
    /**
     * The listener captures this bind's item, so a tap reports and opens the product currently
     * shown in the cell.
     */
    private void setHolder_SearHolder(SearchHolder holder, int position) {
        ProductResponse.ProductItem data = datas.get(position);
        holder.titleText.setText(data.title);
        ImageLoader.loadImage(context, holder.coverImage, data.cover);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before the screen opens, using the product's title.
                EventReporter.reportClick("3", data.title, 12);
                MovieDetailActivity.startMyActivity(context, data.id, data.title, StringResources.fromBytes(new byte[]{}, new byte[]{}), "", "1", "");
            }
        });
    }

    /**
     * Replaces the contents in place. A null list makes addAll throw NullPointerException, and no
     * change notification is sent here.
     */
    public void setDatas(List<ProductResponse.ProductItem> mProducts) {
        datas.clear();
        datas.addAll(mProducts);
    }
}
