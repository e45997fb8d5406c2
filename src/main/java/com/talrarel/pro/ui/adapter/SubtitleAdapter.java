/*
 * Lists subtitle languages as rows with a check mark and lets the user pick exactly one. setData
 * copies the options, and onBindViewHolder colors each row and shows its check from the isSclect
 * flag. The click handler in SubtitleViewHolder moves the selection, saves the chosen display name
 * under PrefKeys.SUBTITLE_LANGUAGE, tells the callback and redraws all rows. The callback set
 * through setcallback must be in place before any row is tapped, because the click handler calls
 * it without a null check.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.SubtitleInfoBean;
import com.talrarel.pro.ui.dialogs.MovieSubtitleDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.PrefKeys;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class SubtitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MovieSubtitleDialog.OnSubtitleSelectListener onCallback;
    private final int screenWidth;
    private Context context;
    private List<SubtitleInfoBean.MovieSubittleInfoBean2> pdmList = new ArrayList<>();
    private LayoutInflater inflater;

    public SubtitleAdapter(Context context) {
        this.context = context;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    @Override
    public int getItemCount() {
        return pdmList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SubtitleViewHolder viewHolder = ((SubtitleViewHolder) holder);
        // The check is reset to INVISIBLE before the flag is read, so a recycled row never keeps
        // the check of its previous option.
        viewHolder.checkIcon.setVisibility(View.INVISIBLE);
        SubtitleInfoBean.MovieSubittleInfoBean2 bean = pdmList.get(position);
        if (bean.isSclect) {
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
            viewHolder.nameText.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
        } else {
            viewHolder.nameText.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
        }
        // Prefer the display name, fall back to the raw language code
        if (TextUtils.isEmpty(bean.l_display)) {
            viewHolder.nameText.setText(bean.lang);
        } else {
            viewHolder.nameText.setText(bean.l_display);
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built with a null one, and
        // creates the inflater from it afterwards.
        if (this.context == null) {
            this.context = parent.getContext();
        }
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        View itemView = this.inflater.inflate(R.layout.r15open_colour, parent, false);
        SubtitleViewHolder simpleViewHolder = new SubtitleViewHolder(itemView);
        return simpleViewHolder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    /**
     * Copies the options; a null list throws from addAll, and rows change only after the caller
     * notifies the adapter.
     */
    public void setData(List<SubtitleInfoBean.MovieSubittleInfoBean2> sdmPersonLis) {
        pdmList.clear();
        pdmList.addAll(sdmPersonLis);
    }

    public void setcallback(MovieSubtitleDialog.OnSubtitleSelectListener callback) {
        this.onCallback = callback;
    }

    private class SubtitleViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        ThemeImageView checkIcon;
        private final View rootView;

        public SubtitleViewHolder(View view) {
            super(view);
            this.checkIcon = (ThemeImageView) view.findViewById(R.id.dbls);
            this.nameText = (TextView) view.findViewById(R.id.dgjy);
            this.rootView = view;
            // The check icon drawable is set once per row; binding only toggles whether it is
            // visible.
            this.checkIcon.setMyImageDrawable(294);
            bindClickListener();
        }

        private void bindClickListener() {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single selection: clear all, then mark the clicked item and remember it
                    for (int j = 0; j < pdmList.size(); j++) {
                        pdmList.get(j).isSclect = false;
                    }
                    // getLayoutPosition gives the row's position in the current layout, which
                    // picks the tapped option from pdmList.
                    int layoutPosition = getLayoutPosition();
                    SubtitleInfoBean.MovieSubittleInfoBean2 bean = pdmList.get(layoutPosition);
                    bean.isSclect = true;
                    // The saved value is l_display, even when the row showed lang because
                    // l_display was empty.
                    SpCache.putSpValue(context, PrefKeys.SUBTITLE_LANGUAGE, bean.l_display);
                    onCallback.onSubtitleSelected(bean);
                    // Redraws every row, so the old check disappears and the new one appears.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
