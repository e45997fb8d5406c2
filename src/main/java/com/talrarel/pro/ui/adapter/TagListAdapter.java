/*
 * Shows a list of tag strings, each with a cancel icon. Tapping the text reports a tag event and
 * passes the tag on, and tapping the icon removes that tag and tells the cancel listener. The
 * adapter works directly on the list passed to its constructor, so addData, clear and removals
 * also change the caller's list, and getData returns that same list. Both listeners are called
 * without null checks, so they have to be set before the user can tap.
 */
package com.talrarel.pro.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.util.EventReporter;

import java.util.List;

public class TagListAdapter extends RecyclerView.Adapter<TagListAdapter.ViewHolder> {
    private List<String> items;
    private OnTagClickListener tagClickListener;
    private CancelClickListener onCancelClickListener;

    public interface CancelClickListener {
        void onCancelClick();
    }

    public interface OnTagClickListener {
        void onTagClick(String tag);
    }

    public void setOnCancelClickListener(CancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnTagClickListener(OnTagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
    }

    /**
     * The list is kept by reference, not copied, and it has to be non-null and mutable for
     * addData, clear and removal to work.
     */
    public TagListAdapter(List<String> items) {
        this.items = items;
    }

    /**
     * Uses the list's contains check, so a tag equal to one already present is ignored; any other
     * tag is appended and every row is refreshed.
     */
    public void addData(String data) {
        if (items.contains(data)) {
            return;
        }
        items.add(data);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so edits made by the caller show up in the adapter after the next
     * refresh.
     */
    public List<String> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.text.setText(items.get(position));
        holder.text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is read from the list again at tap time, using the position this row was
                // bound at.
                EventReporter.reportTagEvent("3", items.get(position) + "");
                tagClickListener.onTagClick(items.get(position));
            }
        });
        holder.iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the bound position. notifyDataSetChanged then rebinds every row, so
                // each click handler picks up its new index before the cancel listener is told.
                items.remove(position);
                notifyDataSetChanged();
                onCancelClickListener.onCancelClick();
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.p14scotched_expounded, parent, false);
        return new ViewHolder(view);
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public ImageView iv_cancel;

        public ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.dGEv);
            iv_cancel = view.findViewById(R.id.dkVI);
        }
    }
}
