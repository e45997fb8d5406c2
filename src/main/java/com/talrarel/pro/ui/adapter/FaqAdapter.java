/*
 * Shows a FAQ list in a RecyclerView, with header rows and question rows whose answer can be shown
 * or hidden. setDatas fills the list, each item's type picks its row layout, and binding reads
 * each item's faqIsOpenAnswer flag to show or hide the answer and to choose the expand icon. Taps
 * on the question or the icon do not change that flag; they are passed to the registered
 * FaqItemClickListener with an action code, so a row opens or closes only when a caller updates
 * the item and refreshes the adapter. Answers that carry a link get a tappable link appended.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.data.bean.FaqData;
import com.talrarel.pro.mvc.activity.WebViewActivity;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The Activity is used both to create the row inflater and as the starting context when a link
     * opens another screen.
     */
    private Activity context;
    /**
     * The adapter owns this list; setDatas replaces its contents rather than the reference, so
     * binding and click handling always read the same list.
     */
    private List<FaqData.FaqItem> datas = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Optional; while it is null, taps on questions do nothing.
     */
    private FaqItemClickListener iItemOnClickListener;

    public interface FaqItemClickListener {
        /**
         * action is 2 when the tapped item's answer is open and 1 when it is closed, as chosen in
         * clickView.
         */
        void itemOnClickListener(FaqData.FaqItem faqItem, int position, int action);
    }

    public FaqAdapter(Activity context) {
        this.context = context;
    }

    /* Reports 2 for an item whose answer is open, 1 for a closed one */
    private void clickView(int position) {
        // The size check drops a tap whose position is past the end of the list instead of
        // throwing; for example, position 5 in a 5-item list is ignored.
        FaqItemClickListener listener = this.iItemOnClickListener;
        if (listener != null && this.datas != null) {
            if (this.datas.size() > position) {
                if (this.datas.get(position).faqIsOpenAnswer) {
                    if (this.iItemOnClickListener != null) {
                        listener.itemOnClickListener(this.datas.get(position), position, 2);
                    }
                } else if (this.iItemOnClickListener != null) {
                    listener.itemOnClickListener(this.datas.get(position), position, 1);
                }
            }
        }
    }

    /**
     * Every piece of row state (answer text, visibility, icon, divider and listeners) is set on
     * each bind, because recycled holders would otherwise keep another item's look.
     */
    private void setHolder_FaqItemHolder(FaqItemHolder holder, final int position) {
        FaqData.FaqItem item = this.datas.get(position);
        holder.questionText.setText(item.q);
        // Items without a link get plain answer text; otherwise setLinkContent writes the answer
        // followed by a clickable link.
        if (TextUtils.isEmpty(item.link)) {
            holder.answerText.setText(item.a);
        } else {
            setLinkContent(holder.answerText, item);
        }
        // Visibility follows only the stored flag, so after a listener flips faqIsOpenAnswer the
        // row must be bound again before it expands or collapses.
        if (item.faqIsOpenAnswer) {
            holder.answerText.setVisibility(View.VISIBLE);
            holder.expandIcon.setMyImageDrawable(152);
        } else {
            holder.answerText.setVisibility(View.GONE);
            holder.expandIcon.setMyImageDrawable(151);
        }
        // Only the last row hides its divider: with 5 items, position 4 hides it and positions 0
        // to 3 show it.
        if (this.datas.size() - 1 == position) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // The icon and the question text share one handler, so either tap reports the same item
        // and action.
        holder.expandIcon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                FaqAdapter.this.clickView(position);
            }
        });
        holder.questionText.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                FaqAdapter.this.clickView(position);
            }
        });
    }

    private void setHolder_FaqTopHolder(FaqTopHolder holder, int position) {
        holder.topText.setText(StringResources.getInstance().getString(981));
    }

    /**
     * Writes the answer plus a trailing space, then appends the link text as a single clickable
     * span. Setting LinkMovementMethod at the end is what lets the TextView pass taps to that
     * span.
     */
    private void setLinkContent(final TextView answerText, final FaqData.FaqItem item) {
        answerText.setText(item.a + " ");
        SpannableString spanString = new SpannableString(item.link);
        spanString.setSpan(new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(View widget) {
                // One fixed address is handed to ScreenUtil.openUrl; every other link is loaded
                // inside WebViewActivity through the BUNDLE_URL extra.
                if (TextUtils.equals("https://play.google.com/store/account/subscriptions", item.link)) {
                    ScreenUtil.openUrl(FaqAdapter.this.context, item.link);
                    return;
                }
                Intent intent = new Intent(FaqAdapter.this.context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, item.link);
                FaqAdapter.this.context.startActivity(intent);
            }

            @Override // android.text.style.ClickableSpan
            public void updateDrawState(TextPaint ds) {
                // Calling super first keeps the default link styling, and the colour from
                // R.color.aFW then replaces the link colour.
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aFW));
            }
        }, 0, spanString.length(), 33);
        answerText.append(spanString);
        answerText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // The item's type field selects the layout in onCreateViewHolder: 0 inflates a question
        // row and 1 inflates a header row.
        return this.datas.get(position).type;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.datas.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FaqTopHolder) {
            setHolder_FaqTopHolder((FaqTopHolder) holder, position);
        } else if (holder instanceof FaqItemHolder) {
            setHolder_FaqItemHolder((FaqItemHolder) holder, position);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created once, on first use, and reused for every row.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        if (viewType == 0) {
            return new FaqItemHolder(this.inflater.inflate(R.layout.c3cruise_middle, parent, false));
        }
        if (viewType != 1) {
            return null;
        }
        return new FaqTopHolder(this.inflater.inflate(R.layout.k20group_accurse, parent, false));
    }

    /**
     * A null list is ignored and the current rows stay. Nothing is notified here, so the caller
     * must refresh the adapter after setting data.
     */
    public void setDatas(List<FaqData.FaqItem> list) {
        if (list != null) {
            this.datas.clear();
            this.datas.addAll(list);
        }
    }

    public void setItemOnClickListener(FaqItemClickListener iItemOnClickListener) {
        this.iItemOnClickListener = iItemOnClickListener;
    }

    private class FaqTopHolder extends RecyclerView.ViewHolder {
        ThemeImageView topIcon;
        TextView topText;

        public FaqTopHolder(View itemView) {
            super(itemView);
            // The header icon is set once when the holder is created, because it does not depend
            // on the item.
            this.topIcon = (ThemeImageView) itemView.findViewById(R.id.ddyw);
            this.topText = (TextView) itemView.findViewById(R.id.dHft);
            this.topIcon.setMyImageDrawable(63);
        }
    }

    private class FaqItemHolder extends RecyclerView.ViewHolder {
        TextView answerText;
        View divider;
        ThemeImageView expandIcon;
        TextView questionText;

        public FaqItemHolder(View itemView) {
            super(itemView);
            this.questionText = (TextView) itemView.findViewById(R.id.dcne);
            this.expandIcon = (ThemeImageView) itemView.findViewById(R.id.dfTL);
            this.answerText = (TextView) itemView.findViewById(R.id.dGpC);
            this.divider = itemView.findViewById(R.id.dcrf);
            // The starting icon matches the closed state; binding overwrites it for items whose
            // answer is open.
            this.expandIcon.setMyImageDrawable(151);
        }
    }
}
