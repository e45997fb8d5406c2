/*
 * Shows history entries, each a list of strings, as one label per row. A tap on the whole row
 * reports the entry's full list to an optional OnHistoryClickListener. setDatas replaces the owned
 * list, and binding reads elements at fixed indices.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each inner list must hold at least four strings, since binding reads indices 1 and 3.
     */
    private List<List<String>> datas = new ArrayList<>();
    private LayoutInflater inflater;
    private Activity context;

    private OnHistoryClickListener lister;

    public HistoryAdapter2(Activity context) {
        this.context = context;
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
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }

        View view = inflater.inflate(R.layout.b2morsels_skipped, parent, false);
        return new HistoryViewHolder(view);
    }


    public void setItemClickLister(OnHistoryClickListener lister) {
        this.lister = lister;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HistoryViewHolder) {
            bindHistoryHolder((HistoryViewHolder) holder, position);
        }
    }

    private void bindHistoryHolder(HistoryViewHolder holder, final int position) {
        final List<String> item = datas.get(position);
        String first = item.get(1);
        String last = item.get(3);
        // For example, ["a", "Alpha", "b", "12"] shows as "Alpha (12)".
        holder.label.setText(first + " (" + last + ")");
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null) {
                    // The whole list is passed back, including the elements the label does not
                    // show.
                    lister.onHistoryClick(item);
                }
            }
        });
    }

    private class HistoryViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        TextView label;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            label = itemView.findViewById(R.id.dMRJ);

        }
    }


    /**
     * Copies the given entries (the argument must not be null, or addAll throws) without notifying
     * the adapter, so rows change only after a refresh elsewhere.
     */
    public void setDatas(List<List<String>> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
    }

    public interface OnHistoryClickListener {
        void onHistoryClick(List<String> data);
    }

}
