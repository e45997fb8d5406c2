/*
 * Lists up to eight hot search words with a rank number and title. Tapping a word logs a position
 * event and hands the word to the tag listener given at construction. The adapter-type string
 * selects the "from" code for that event, and the source int is passed through unchanged. Holders
 * come from one layout, and the rank number is given a custom font when each holder is created.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.RankingItemBean;
import com.talrarel.pro.data.bean.HotwordBean;
import com.talrarel.pro.ui.fragment.SearchFragment;
import com.talrarel.pro.ui.fragment.SearchFragment2;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ResourceUtil;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{

    private Activity context;
    private String mAdapterType;
    private List<HotwordBean.HotwordItem> datas = new ArrayList<>();
    /**
     * Called on every tap without a null check, so a listener has to be supplied at construction.
     */
    private final SearchFragment.TagClickListener lister;
    /**
     * Forwarded as the second argument of each reported position event.
     */
    private final int mSource;
    private LayoutInflater inflater;


    public RankingAdapter(Activity context,String mAdapterType,SearchFragment.TagClickListener lister,int source) {
        this.context = context;
        this.mAdapterType = mAdapterType;
        this.lister = lister;
        this.mSource=source;
    }

    private void bindHolder(RankHolder holder, int position) {
        final HotwordBean.HotwordItem b = datas.get(position);
        // Shows the item's own order field rather than the list position.
        holder.orderText.setText(b.order + "");
        // The first three rows get colour aBE and the rest get afV. Every branch sets a colour, so
        // a recycled row never keeps the colour from its previous position.
        if (position == 0) {
            holder.orderText.setTextColor(ResourceUtil.getColor(R.color.aBE));
        } else if (position == 1) {
            holder.orderText.setTextColor(ResourceUtil.getColor(R.color.aBE));
        } else if (position == 2) {
            holder.orderText.setTextColor(ResourceUtil.getColor(R.color.aBE));
        } else {
            holder.orderText.setTextColor(ResourceUtil.getColor(R.color.afV));
        }
        holder.titleText.setText(b.title);
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //事件上报
                int from =0;
                // Stays at -1, and is sent as the event's title position.
                int title_pos=-1;

                // "pop" maps to from code 15; any type that no branch matches leaves from at 0.
                if(TextUtils.equals(mAdapterType,"pop")){
                    from= 15;
                }else if(TextUtils.equals(mAdapterType,"")){
                    from= 16;
                }else if(TextUtils.equals(mAdapterType,"")){
                    from= 17;
                }

                EventReporter.reportPositionEvent(from,mSource,b.title+"",title_pos,3);
                // The shared static flag is set before the listener runs, so whatever the listener
                // triggers already sees the value 3.
                SearchFragment2.search_text_type=3;
                lister.onTagClickListener(b.title,3);

            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // At most eight rows are shown; any further items stay in the list but are never bound.
        if(datas.size()>=8){
            return 8;
        }else {
            return datas.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof RankHolder) {
            bindHolder((RankHolder) holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.z5share_proxy, parent, false);
        return new RankHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    public void setDatas(List<HotwordBean.HotwordItem> itemList) {
        // Replaces the contents without notifying; the caller refreshes the view after this call.
        datas.clear();
        datas.addAll(itemList);
    }

    public void setOnMoreClick(OnMoreClickListener listener) {
        mOnMoreClickListener = listener;
    }


    private class RankHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        TextView orderText;
        TextView titleText;
        public RankHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            orderText = (TextView) itemView.findViewById(R.id.deDz);
            titleText = (TextView) itemView.findViewById(R.id.djar);
            // The font is applied once per holder instead of on every bind.
            ResourceUtil.setFont(orderText, "dincond_black.otf");
        }
    }

    private OnMoreClickListener  mOnMoreClickListener;

    public interface OnMoreClickListener {
        public void onClick(RankingItemBean item, int position);
    }

}
