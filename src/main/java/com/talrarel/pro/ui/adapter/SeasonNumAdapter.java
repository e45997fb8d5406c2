/*
 * Lists season or episode numbers as tappable cells and highlights the one whose SeasonBean has
 * isPlaying set. Each bind first resets the cell to the normal background and text colour, then
 * applies the playing style. A tap clears isPlaying on every bean, sets it on the tapped one and
 * rebinds all cells, then passes that bean's num to the OnEpisodeSelectListener. setDatas copies
 * the beans in without notifying, so the caller refreshes the list.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.SeasonBean;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class SeasonNumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private LayoutInflater inflater;
    private List<SeasonBean> datas = new ArrayList<>();
    private final int screenWidth;
    private   OnEpisodeSelectListener listener;

    /**
     * The tab name is stored in the source field.
     */
    public SeasonNumAdapter(Activity context, String tabName) {
        this.context = context;
        this.source = tabName;
        screenWidth = ScreenUtil.getScreenWidth(context);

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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder is an EpisodeViewHolder, since the view type is always the default.
        if (viewHolder instanceof EpisodeViewHolder) {
            setHolder_EPSolder((EpisodeViewHolder) viewHolder, i);
        }

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The inflater is created once, on the first holder, and then reused.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.f9refresh_effect, viewGroup, false);
        return new EpisodeViewHolder(view);
    }

    private class EpisodeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView numText;
        View selectedMark;

        public EpisodeViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dlHc);
            numText = itemView.findViewById(R.id.dLUm);
            selectedMark = itemView.findViewById(R.id.dHws);
        }
    }

    /**
     * A null list keeps the current items. No change notification is sent here.
     */
    public void setDatas(List<SeasonBean> datas) {
        if(datas!=null){
            this.datas.clear();
            this.datas.addAll(datas);
        }

    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    private String source;


    private void setHolder_EPSolder(EpisodeViewHolder holder, int i) {
        // The marker follows position only: it shows on the first cell whatever its isPlaying
        // state, and is hidden on all others.
        if(i == 0){
            holder.selectedMark.setVisibility(View.VISIBLE);
        }else {
            holder.selectedMark.setVisibility(View.GONE);
        }
        SeasonBean bean = datas.get(i);
        holder.numText.setText(bean.num);
        // Defaults are reset on every bind because recycled holders would otherwise keep the
        // playing style from an earlier cell.
        holder.container.setBackgroundResource(ResourceUtil.getThemeResId(context, R.attr.theme_m_change_image3));
        holder.numText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color));
        if (bean.isPlaying) {
            holder.container.setBackgroundResource(ResourceUtil.getThemeResId(context, R.attr.theme_m_change_image14));
            holder.numText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color3));

        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag before setting the tapped one leaves exactly one bean
                // playing. For example, tapping the third of 5 cells leaves only that bean with
                // isPlaying true, and notifyDataSetChanged redraws all 5 cells.
                for (SeasonBean item : datas) {
                    item.isPlaying = false;
                }
                bean.isPlaying = true;
                notifyDataSetChanged();
                if(listener!=null){
                    // The listener gets the bean's num string, not its position.
                    listener.onEpisodeSelected(bean.num);
                }

            }
        });
    }

    public void setLister(OnEpisodeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the num of the tapped bean, after the list has been redrawn.
     */
    public interface  OnEpisodeSelectListener{
        void onEpisodeSelected(String i);
    }
}
