package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.DownloadTask;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.ui.widget.CircleProgressBar;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.DateTimeUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;

public class EpisodeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private LayoutInflater inflater;

    private List<EpisodeBean> datas = new ArrayList<>();
    private EpisodeAdapter.EpisodeListener listener;
    private OnMoreClickListener onMoreClickListener;

    private final int screenWidth;
    private int itemWidth = 0;
    private int moreWidth = 0;
    private int itemHeight = 0;
    private int dividerWidth = 0;
    private int dividerHeight = 0;
    private float epsTextSize = 0;
    private float titleTextSize = 0;


    private String source;
    private long unTime;

    public EpisodeListAdapter(Activity context, String source, long unTime) {
        this.context = context;
        this.source = source;
        this.unTime = unTime;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private class EpisodeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout contentLayout;
        TextView tvEpsNum, tvTitle;
        View dividerLine;
        TextView tvDub, tvMoreLabel;
        ThemeImageView ivMoreIcon;
        TextView tvMoreHint, tvMoreTime;
        LinearLayout moreLayout;
        RelativeLayout itemLayout;
        ThemeImageView ivDownload;
        CircleProgressBar progressDownload;
        ThemeImageView ivDownloading, ivDownloaded;


        public EpisodeViewHolder(View itemView) {
            super(itemView);
            contentLayout = itemView.findViewById(R.id.dlHc);
            tvEpsNum = itemView.findViewById(R.id.dLUm);
            tvTitle = itemView.findViewById(R.id.dKud);
            dividerLine = itemView.findViewById(R.id.dHws);
            tvDub = itemView.findViewById(R.id.daXt);
            tvMoreLabel = itemView.findViewById(R.id.dltY);
            ivMoreIcon = itemView.findViewById(R.id.dFZm);
            tvMoreHint = itemView.findViewById(R.id.dMRJ);
            tvMoreTime = itemView.findViewById(R.id.deWX);
            moreLayout = itemView.findViewById(R.id.docX);
            itemLayout = itemView.findViewById(R.id.dGjt);
            ivDownload = itemView.findViewById(R.id.dmeI);
            progressDownload = itemView.findViewById(R.id.dafv);
            ivDownloading = itemView.findViewById(R.id.dDpW);
            ivDownloaded = itemView.findViewById(R.id.dBwb);
            tvDub.setText(StringResources.getInstance().getString(796));
            if (itemWidth == 0) {
                ViewGroup.LayoutParams layoutParams = itemLayout.getLayoutParams();
                layoutParams.width = (int) ScreenUtil.dp2px(context, 140);
                itemWidth = (int) ScreenUtil.dp2px(context, 140);

                moreWidth = (int) ScreenUtil.dp2px(context, 160);

                layoutParams.height = (int) ScreenUtil.dp2px(context, 60);
                itemHeight = (int) ScreenUtil.dp2px(context, 60);
                itemLayout.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams3 = contentLayout.getLayoutParams();
                layoutParams3.width = (int) ScreenUtil.dp2px(context, 140);
                itemWidth = (int) ScreenUtil.dp2px(context, 140);
                layoutParams3.height = (int) ScreenUtil.dp2px(context, 60);
                itemHeight = (int) ScreenUtil.dp2px(context, 60);
                contentLayout.setLayoutParams(layoutParams3);

                ViewGroup.LayoutParams layoutParams1 = moreLayout.getLayoutParams();
                layoutParams1.width = (int) ScreenUtil.dp2px(context, 160);
                layoutParams1.height = (int) ScreenUtil.dp2px(context, 60);
                moreLayout.setLayoutParams(layoutParams1);
                epsTextSize = tvEpsNum.getTextSize();
                titleTextSize = tvTitle.getTextSize();


                ViewGroup.LayoutParams layoutParamsH = dividerLine.getLayoutParams();
                layoutParamsH.width = (int) ScreenUtil.dp2px(context, 16);
                layoutParamsH.height = (int) ScreenUtil.dp2px(context, 1);
                dividerWidth = (int) ScreenUtil.dp2px(context, 16);
                dividerHeight = (int) ScreenUtil.dp2px(context, 1);
                dividerLine.setLayoutParams(layoutParamsH);

            }
            tvMoreLabel.setText(StringResources.getInstance().getString(1691));
            tvMoreHint.setText(StringResources.getInstance().getString(1951));
            ivMoreIcon.setMyImageDrawable(382);
            if (unTime != 0) {
                String timeStr = DateTimeUtils.formatDateSlashed(unTime * 1000);
                tvMoreTime.setText(timeStr);
            }
            ivDownload.setMyImageDrawable(381);
            ivDownloaded.setMyImageDrawable(383);
            ivDownloading.setMyImageDrawable(380);

        }
    }

    private void setEpisodeHolder(EpisodeViewHolder holder, final int position) {
        if (position == 0) {
            holder.dividerLine.setVisibility(View.VISIBLE);
        } else {
            holder.dividerLine.setVisibility(View.GONE);
        }
        // unTime 不为 0 时，列表末尾多出一项
        if (unTime == 0 || datas.size() != position) {
            holder.itemLayout.setVisibility(View.VISIBLE);
            holder.moreLayout.setVisibility(View.GONE);
            final EpisodeBean bean = datas.get(position);

            if (!TextUtils.isEmpty(bean.dub) && TextUtils.equals(bean.dub, "1")) {
                holder.tvDub.setVisibility(View.VISIBLE);
            } else {
                holder.tvDub.setVisibility(View.GONE);
            }
            holder.tvTitle.setText(bean.title);
            holder.tvEpsNum.setText(bean.eps_num + "");
            if (bean.isPlaying) {
                holder.itemLayout.setBackgroundResource(ResourceUtil.getAttrResId(context, R.attr.theme_m_change_image14));

                holder.tvEpsNum.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
                holder.tvTitle.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color3));
            } else {
                holder.itemLayout.setBackgroundResource(ResourceUtil.getAttrResId(context, R.attr.theme_m_change_image3));

                holder.tvEpsNum.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
                holder.tvTitle.setTextColor(ResourceUtil.getAttrColor(context, R.attr.theme_m_text_color));
            }

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (EpisodeBean bean : datas) {
                        bean.isPlaying = false;
                    }
                    bean.isPlaying = true;
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.onEpisodeClick(position, datas);
                    }

                }
            });
            if (itemWidth != 0) {
                ViewGroup.LayoutParams layoutParams = holder.itemLayout.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = itemHeight;
                holder.itemLayout.setLayoutParams(layoutParams);

                ViewGroup.LayoutParams layoutParams1 = holder.moreLayout.getLayoutParams();
                layoutParams1.width = moreWidth;
                layoutParams1.height = itemHeight;
                holder.moreLayout.setLayoutParams(layoutParams1);


                ViewGroup.LayoutParams layoutParams3 = holder.contentLayout.getLayoutParams();
                layoutParams3.width = itemWidth;
                layoutParams3.height = itemHeight;
                holder.contentLayout.setLayoutParams(layoutParams3);


                holder.tvEpsNum.setTextSize(ScreenUtil.px2sp(context, epsTextSize));
                holder.tvTitle.setTextSize(ScreenUtil.px2sp(context, titleTextSize));


                ViewGroup.LayoutParams layoutParamsH = holder.dividerLine.getLayoutParams();
                layoutParamsH.width = dividerWidth;
                layoutParamsH.height = dividerHeight;
                holder.dividerLine.setLayoutParams(layoutParamsH);


            }
            holder.ivDownload.setVisibility(View.VISIBLE);
            long total = bean.itemBean.getTotalSize();
            DownloadTask downloadTask = downStatus(bean.itemBean.yid);
            if (downloadTask != null) {

                if (downloadTask.getDownStatus() == 8) {
                    holder.progressDownload.setVisibility(View.GONE);
                    holder.ivDownloading.setVisibility(View.GONE);
                    holder.ivDownload.setVisibility(View.GONE);
                    holder.ivDownloaded.setVisibility(View.VISIBLE);
                } else if (downloadTask.getDownStatus() == 1) {
                    holder.progressDownload.setVisibility(View.GONE);
                    holder.ivDownloading.setVisibility(View.VISIBLE);
                    holder.ivDownload.setVisibility(View.GONE);
                    holder.ivDownloaded.setVisibility(View.GONE);
                } else if (downloadTask.getDownStatus() == 300) {
                    holder.ivDownloading.setVisibility(View.VISIBLE);
                    holder.progressDownload.setVisibility(View.GONE);
                    holder.ivDownloaded.setVisibility(View.GONE);
                    holder.ivDownload.setVisibility(View.GONE);
                } else if (downloadTask.type == 7) {
                    holder.ivDownloading.setVisibility(View.VISIBLE);
                    holder.progressDownload.setVisibility(View.GONE);
                    holder.ivDownloaded.setVisibility(View.GONE);
                    holder.ivDownload.setVisibility(View.GONE);
                } else if (downloadTask.getDownStatus() == 8) {
                    holder.ivDownloading.setVisibility(View.GONE);
                    holder.progressDownload.setVisibility(View.GONE);
                    holder.ivDownload.setVisibility(View.GONE);
                    holder.ivDownloaded.setVisibility(View.VISIBLE);
                } else if (downloadTask.getType() == 3) {
                    if ((downloadTask.getDownStatus() == 2) && total > 0) {
                        holder.ivDownload.setVisibility(View.GONE);
                        holder.ivDownloading.setVisibility(View.GONE);
                        holder.ivDownloaded.setVisibility(View.GONE);
                        holder.progressDownload.setVisibility(View.VISIBLE);

                        // 进度换算为 360 度
                        holder.progressDownload.setProgress(bean.itemBean.getProgress() * 360 / 100);

                    } else if (downloadTask.getDownStatus() == 8) {
                        holder.ivDownload.setVisibility(View.GONE);
                        holder.ivDownloading.setVisibility(View.GONE);
                        holder.ivDownloaded.setVisibility(View.VISIBLE);
                        holder.progressDownload.setVisibility(View.GONE);
                    } else {
                        holder.ivDownloading.setVisibility(View.VISIBLE);
                        holder.progressDownload.setVisibility(View.GONE);
                        holder.ivDownload.setVisibility(View.GONE);
                        holder.ivDownloaded.setVisibility(View.GONE);
                    }
                } else {

                    holder.ivDownloading.setVisibility(View.VISIBLE);
                    holder.progressDownload.setVisibility(View.GONE);
                    holder.ivDownload.setVisibility(View.GONE);
                    holder.ivDownloaded.setVisibility(View.GONE);
                }
            } else {
                holder.ivDownloading.setVisibility(View.GONE);
                holder.progressDownload.setVisibility(View.GONE);
                holder.ivDownload.setVisibility(View.VISIBLE);
                holder.ivDownloaded.setVisibility(View.GONE);
            }

            holder.ivDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClickListener.onMoreClick(bean, position);
                    notifyDataSetChanged();
                }
            });

        } else {
            holder.itemLayout.setVisibility(View.GONE);
            holder.moreLayout.setVisibility(View.VISIBLE);
            holder.moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onUnlockClick(162);
                    }

                }
            });

        }


    }


    // 依次查找 yid + "1"、yid + "2" 对应的下载任务
    private DownloadTask downStatus(String yid) {
        List<DownloadTask> downloadTasks = MovieDataManager.getInstance().findItemsByKeys(yid + "1");
        List<DownloadTask> downloadTasks1 = MovieDataManager.getInstance().findItemsByKeys(yid + "2");
        if (downloadTasks != null && downloadTasks.size() > 0) {
            return downloadTasks.get(0);
        }
        if (downloadTasks1 != null && downloadTasks1.size() > 0) {
            return downloadTasks1.get(0);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (datas != null && datas.size() > 0) {
            if (unTime != 0) {
                return datas.size() + 1;
            } else {
                return datas.size();
            }
        } else {
            return  datas.size();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof EpisodeViewHolder) {
            setEpisodeHolder((EpisodeViewHolder) holder, position);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.g0inviolate_animation, parent, false);
        return new EpisodeViewHolder(view);
    }


    public interface OnMoreClickListener {
        void onMoreClick(EpisodeBean itemBean, int position);
    }

    public void setDatas(List<EpisodeBean> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public void setClickLister(EpisodeAdapter.EpisodeListener listener) {
        this.listener = listener;
    }

    public void setOnMoreClick(OnMoreClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }
}
