/*
 * Lays out a flat list of calendar days as rows of up to three cells. setDatas splits the incoming
 * list into chunks of three, and each chunk becomes one RecyclerView row. Binding a row shows only
 * as many of its three fixed cells as the chunk holds. It styles each visible cell by the day's
 * isSelect flag, using themed backgrounds and text colours. It also gives each cell a click
 * handler that reports an analytics event and then forwards the day to the optional
 * DateClickListener.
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
import com.talrarel.pro.data.bean.CalendarResponse;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Activity context;
    private LayoutInflater inflater;

    /**
     * Each inner list is one row and holds one to three days, as built by setDatas. Only the last
     * row can have fewer than three.
     */
    private List<List<CalendarResponse.CalendarDay>> mDatas = new ArrayList<>();

    /**
     * Optional. The click handlers read this field when a click happens and skip the callback
     * while it is null.
     */
    private DateAdapter.DateClickListener dateListener;
    private String tabName;
    public interface DateClickListener {
        void onClick(CalendarResponse.CalendarDay dateBean);
    }
    public DateAdapter(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
    }

    /**
     * Always returns the superclass value, so every row has the same view type and
     * onCreateViewHolder builds only DateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DateViewHolder){
            setHolder_SearHolder((DateViewHolder) holder, position);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        io.github.leonhover.theme.d.f(holder.itemView);

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

 
    /**
     * Fills a row from its chunk. Indices 0, 1 and 2 go to the first, second and third cell
     * through dealWithView1, dealWithView2 and dealWithView3.
     */
    private void setHolder_SearHolder(DateViewHolder holder, int position) {
        List<CalendarResponse.CalendarDay> list = mDatas.get(position);

        // All three cells are hidden first because the holder may be recycled from a fuller row.
        // The loop then shows only the cells that have data. INVISIBLE, unlike GONE, keeps each
        // cell's space, so a short last row stays aligned with the columns above it.
        holder.firstCell.setVisibility(View.INVISIBLE);
        holder.secondCell.setVisibility(View.INVISIBLE);
        holder.thirdCell.setVisibility(View.INVISIBLE);

        for(int i=0;i<list.size();i++){

            if(i==0){
                holder.firstCell.setVisibility(View.VISIBLE);
                CalendarResponse.CalendarDay data = list.get(0);
                dealWithView1(holder,data);
            }else if(i==1){
                holder.secondCell.setVisibility(View.VISIBLE);
                CalendarResponse.CalendarDay data = list.get(1);
                dealWithView2(holder,data);
            }else if(i==2){
                holder.thirdCell.setVisibility(View.VISIBLE);
                CalendarResponse.CalendarDay data = list.get(2);
                dealWithView3(holder,data);
            }

        }
    }
    /**
     * Both branches set the background and both text colours. This way a recycled cell never keeps
     * the styling of the day it showed before. A selected day uses theme_m_change_image4 with
     * theme_m_color_bg text, and any other day uses theme_m_change_image3 with hint-coloured text.
     */
    private void dealWithView1(DateViewHolder holder,CalendarResponse.CalendarDay calendarDay){
        if(calendarDay.isSelect()){
            holder.firstCell.setBackgroundResource(ResourceUtil.getThemeDrawable(context, R.attr.theme_m_change_image4));
            holder.firstWeekText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_color_bg));
            holder.firstMonthText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_color_bg));
        }else{
            holder.firstCell.setBackgroundResource(ResourceUtil.getThemeDrawable(context, R.attr.theme_m_change_image3));
            holder.firstWeekText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color_hint));
            holder.firstMonthText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color_hint));
        }

        holder.firstMonthText.setText(calendarDay.getDate_month());
        holder.firstWeekText.setText(calendarDay.getDate_week());
        // The day is captured at bind time. The report uses the day's date and month, and then the
        // listener, if set, receives the same CalendarDay object.
        holder.firstCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportEightFields(tabName,"15", calendarDay.getDate(), calendarDay.getDate_month(),"20","", calendarDay.getDate(),"");

                if(dateListener != null){
                    dateListener.onClick(calendarDay);
                }
            }
        });
    }
    /**
     * Works the same as dealWithView1 but writes to the second cell's views.
     */
    private void dealWithView2(DateViewHolder holder,CalendarResponse.CalendarDay calendarDay){
        if(calendarDay.isSelect()){
            holder.secondCell.setBackgroundResource(ResourceUtil.getThemeDrawable(context, R.attr.theme_m_change_image4));
            holder.secondWeekText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_color_bg));
            holder.secondMonthText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_color_bg));
        }else{
            holder.secondCell.setBackgroundResource(ResourceUtil.getThemeDrawable(context, R.attr.theme_m_change_image3));
            holder.secondWeekText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color_hint));
            holder.secondMonthText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color_hint));
        }
        holder.secondMonthText.setText(calendarDay.getDate_month());
        holder.secondWeekText.setText(calendarDay.getDate_week());
        holder.secondCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportEightFields(tabName,"15", calendarDay.getDate(), calendarDay.getDate_month(),"20","", calendarDay.getDate(),"");

                if(dateListener != null){
                    dateListener.onClick(calendarDay);
                }
            }
        });
    }
    /**
     * Works the same as dealWithView1 but writes to the third cell's views.
     */
    private void dealWithView3(DateViewHolder holder,CalendarResponse.CalendarDay calendarDay){
        if(calendarDay.isSelect()){
            holder.thirdCell.setBackgroundResource(ResourceUtil.getThemeDrawable(context, R.attr.theme_m_change_image4));
            holder.thirdWeekText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_color_bg));
            holder.thirdMonthText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_color_bg));
        }else{
            holder.thirdCell.setBackgroundResource(ResourceUtil.getThemeDrawable(context, R.attr.theme_m_change_image3));
            holder.thirdWeekText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color_hint));
            holder.thirdMonthText.setTextColor(ResourceUtil.getThemeColor(context, R.attr.theme_m_text_color_hint));
        }
        holder.thirdMonthText.setText(calendarDay.getDate_month());
        holder.thirdWeekText.setText(calendarDay.getDate_week());

        holder.thirdCell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventReporter.reportEightFields(tabName,"15", calendarDay.getDate(), calendarDay.getDate_month(),"20","", calendarDay.getDate(),"");

                if(dateListener != null){
                    dateListener.onClick(calendarDay);
                }
            }
        });

    }

    /**
     * Holds the three cell containers and their week and month text views, all looked up once when
     * the holder is created.
     */
    private class DateViewHolder extends RecyclerView.ViewHolder {
        LinearLayout firstCell,secondCell,thirdCell;
        TextView firstWeekText,secondWeekText,thirdWeekText,firstMonthText,secondMonthText,thirdMonthText;
        
        public DateViewHolder(View itemView) {
            super(itemView);

            firstCell = itemView.findViewById(R.id.dhnY);
            secondCell = itemView.findViewById(R.id.dhpJ);
            thirdCell = itemView.findViewById(R.id.dhOW);
            firstWeekText = itemView.findViewById(R.id.dgdv);
            secondWeekText = itemView.findViewById(R.id.dgCi);
            thirdWeekText = itemView.findViewById(R.id.dgBK);
            firstMonthText = itemView.findViewById(R.id.dgls);
            secondMonthText = itemView.findViewById(R.id.dgLx);
            thirdMonthText = itemView.findViewById(R.id.dgLe);
        }

    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on the first call and reused after that.
        if(null == inflater){
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.w19response_overlay, parent, false);
        return new DateViewHolder(view);
    }
    /*
     * 设置新数据
     */
    public void setDatas(List<CalendarResponse.CalendarDay> datas) {
        // Splits the list into chunks of three: a new chunk starts at every index where i % 3 ==
        // 0. For example, 7 days give the rows [0,1,2], [3,4,5] and [6]. The argument must not be
        // null, because datas.size() is called on it. The method does not notify the RecyclerView,
        // so the caller must do that.
        mDatas.clear();

        List<CalendarResponse.CalendarDay> list = null;
        for (int i=0;i<datas.size();i++){
            // Because i starts at 0, the first pass always creates a chunk, so list is never null
            // when list.add is reached.
            if(i%3==0){
                list = new ArrayList<>();
                mDatas.add(list);
            }

            list.add(datas.get(i));
        }
    }
    /**
     * Replaces any earlier listener. Handlers that are already bound use the new one, because they
     * read the field when a click happens.
     */
    public void setDateListener(DateClickListener dateListener) {
        this.dateListener = dateListener;
    }

}
