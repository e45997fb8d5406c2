/*
 * Binds download entries to rows that show the title, the poster and either the final size or the
 * progress state. A tap on any row opens the download list. setDatas swaps in the caller's list as
 * is, and setisOnResume decides whether speed may be shown. Neither notifies the adapter, so the
 * caller refreshes the view afterwards. onBindViewHolder hides both optional labels first and then
 * picks what is visible from downStatus.
 */
package com.talrarel.pro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.DownloadItem;
import com.talrarel.pro.ui.activity.DownloadListActivity;
import com.talrarel.pro.util.FileUtil;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloads shown on the home page: title, poster and progress of each; a finished one shows
 * its size. A tap opens the download manager.
 */
public class DlmListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * After setDatas this field is the caller's own list, so the caller's edits to it show on the
     * next refresh without another setDatas.
     */
    private List<DownloadItem> datas = new ArrayList<>();
    private boolean isOnResume;

    public DlmListAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<DownloadItem> datas) {
        this.datas = datas;
    }

    public void setisOnResume(boolean isOnResume) {
        this.isOnResume = isOnResume;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        return new DlmViewHolder(inflater.inflate(R.layout.r4between_horizon, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DlmViewHolder holder = (DlmViewHolder) viewHolder;
        DownloadItem item = datas.get(position);
        holder.titleText.setText(item.title);
        ImageLoader.loadUrlBitmapNoFade(context, holder.thumbnail, item.downPosterUrl, R.drawable.l0never_path);
        // Rows are recycled. Both labels are hidden first so a row does not keep a label from the
        // entry it showed before.
        holder.statusText.setVisibility(View.GONE);
        holder.speedText.setVisibility(View.GONE);
        // Status 8 shows only the formatted total size and hides every progress view.
        if (item.downStatus == 8) {
            holder.progressLayout.setVisibility(View.GONE);
            holder.progressBar.setVisibility(View.GONE);
            holder.progressText.setVisibility(View.GONE);
            holder.sizeText.setVisibility(View.VISIBLE);
            holder.sizeText.setText(FileUtil.formatSize(context, item.totalSize));
        } else {
            holder.sizeText.setVisibility(View.GONE);
            holder.progressLayout.setVisibility(View.VISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.progressText.setVisibility(View.VISIBLE);
            holder.progressBar.setProgress(item.progress);
            // A progress of 45 sets the bar to 45 and shows "45%".
            holder.progressText.setText(item.progress + "%");
            // Status 2 shows the speed only while isOnResume is true and shows neither label when
            // it is false. Any status other than 2 and 8 shows string 293 instead.
            if (item.downStatus == 2 && isOnResume) {
                holder.speedText.setVisibility(View.VISIBLE);
                holder.speedText.setText(ResourceUtil.formatSpeed(item.speed));
            } else if (item.downStatus != 2) {
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setText(StringResources.getInstance().getString(293));
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every row opens DownloadListActivity with 0, whatever its entry.
                DownloadListActivity.startMyActivity(context, 0);
            }
        });
    }

    private class DlmViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView titleText;
        TextView statusText;
        TextView speedText;
        TextView progressText;
        ProgressBar progressBar;
        TextView sizeText;
        LinearLayout progressLayout;

        DlmViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.dLBv);
            titleText = itemView.findViewById(R.id.djfu);
            statusText = itemView.findViewById(R.id.dbOs);
            speedText = itemView.findViewById(R.id.dlxx);
            progressText = itemView.findViewById(R.id.daII);
            progressBar = itemView.findViewById(R.id.dfxC);
            sizeText = itemView.findViewById(R.id.dEFi);
            progressLayout = itemView.findViewById(R.id.dnWf);
        }
    }
}
