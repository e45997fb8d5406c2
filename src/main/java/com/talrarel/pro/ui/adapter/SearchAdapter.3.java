package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.SearchItem;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ResUtil;
import com.talrarel.pro.util.ScreenUtil;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select list: each tap flips one item's flag and leaves the others alone.
 */
public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private Activity context;
    private LayoutInflater inflater;
    private List<SearchItem> datas = new ArrayList<>();
    private final int screenWidth;

    public SearchAdapter(Activity context) {
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * A null list is ignored and the current items stay. Otherwise the items are copied in, and
     * nothing is notified.
     */
    public void setDatas(List<SearchItem> datas) {
        if(null!=datas){
            this.datas.clear();
            this.datas.addAll(datas);
        }

    }

    /**
     * Returns the live list, so callers read the current selections from it, and any change they
     * make shows on the next refresh.
     */
    public List<SearchItem> getDatas(){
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
        final SearchItem item = datas.get(position);
        holder.descView.setText(item.desc);
        // Both background and text color are set on every bind because recycled views keep the
        // last item's look.
        if(item.isSelect){
            ImageLoader.setBackgroundFromResource(this.context,363,holder.descView);
            holder.descView.setTextColor(ResUtil.getThemeColor(context, R.attr.theme_m_text_color));
        }else{
            ImageLoader.setBackgroundFromResource(this.context,364,holder.descView);
           holder.descView.setTextColor(ResUtil.getThemeColor(context, R.attr.theme_m_text_color_hint));

        }
        holder.descView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(item.isSelect){
                    item.isSelect=false;
                }else{
                    item.isSelect=true;
                }
                // Redraws every row, though only the tapped item changed.
                notifyDataSetChanged();
            }
        });

    }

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
