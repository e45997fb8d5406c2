package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.StringResources;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> datas = new ArrayList<>();
    private Activity context;

    private MovieListAdapter.ItemListener lister;

    private LayoutInflater inflater;

    public MovieAdapter(Activity context, String source) {
        this.context = context;
    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View telcroix;
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        telcroix = inflater.inflate(R.layout.j25officers_options, parent, false);
        RecyclerView.ViewHolder viewHolder = new MovieHolder(telcroix);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MovieHolder)
            setHolder_SearHolder((MovieHolder) holder, position);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    private class MovieHolder extends RecyclerView.ViewHolder {
        RelativeLayout container;
        TextView ageLabel;
        TextView episodeState;
        TextView dubLabel;
        TextView subLabel;
        RelativeLayout coverContainer;
        ImageView coverImage;
        ImageView rateIcon;
        TextView rateText;
        TextView spareText;
        ThemeImageView crownIcon;
        ThemeImageView rankIcon;
        TextView rankNumber;
        ThemeImageView flagIcon;
        TextView titleText;
        TextView subtitleText;
        TextView dateText;
        TextView qualityBadge;

        public MovieHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.dApT);
            ageLabel = itemView.findViewById(R.id.dMMw);
            episodeState = itemView.findViewById(R.id.dnyC);
            dubLabel = itemView.findViewById(R.id.dMLd);
            subLabel = itemView.findViewById(R.id.deJy);
            coverContainer = itemView.findViewById(R.id.dghA);
            coverImage = itemView.findViewById(R.id.dIpt);
            rateIcon = itemView.findViewById(R.id.dBGz);
            flagIcon = itemView.findViewById(R.id.ddzF);
            titleText = itemView.findViewById(R.id.dLYv);
            qualityBadge = itemView.findViewById(R.id.dftP);
            rateText = itemView.findViewById(R.id.deTk);
            spareText = itemView.findViewById(R.id.dnhN);
            crownIcon = itemView.findViewById(R.id.dmgD);
            rankIcon = itemView.findViewById(R.id.dLLy);
            rankNumber = itemView.findViewById(R.id.dLrV);
            subtitleText = itemView.findViewById(R.id.dnqP);
            dateText = itemView.findViewById(R.id.dilV);
            subLabel.setText(StringResources.getInstance().getString(804));
            dubLabel.setText(StringResources.getInstance().getString(796));
            crownIcon.setMyImageDrawable(109);
        }
    }

    private void setHolder_SearHolder(MovieHolder holder, int position) {
        MovieListResponse2.DataBeanX.DataBean.Movies20Bean data = datas.get(position);

        if (TextUtils.isEmpty(data.getRate())) {
            holder.rateText.setVisibility(View.INVISIBLE);
        } else {
            holder.rateText.setVisibility(View.VISIBLE);
        }

        holder.crownIcon.setVisibility(View.GONE);
        holder.rankIcon.setVisibility(View.VISIBLE);
        holder.rankNumber.setVisibility(View.VISIBLE);

        if(position+1 < 10) holder.rankNumber.setText("0"+(position+1));
        else holder.rankNumber.setText(""+(position+1));

        if(position == 0) holder.rankIcon.setMyImageDrawable(330);
        else if(position == 1) holder.rankIcon.setMyImageDrawable(332);
        else if(position == 2) holder.rankIcon.setMyImageDrawable(331);
        else if (position < 99) holder.rankIcon.setMyImageDrawable(331);
        else {
            holder.rankIcon.setVisibility(View.GONE);
            holder.rankNumber.setVisibility(View.GONE);
        }

        if (TextUtils.equals(data.getFlag(), "1")) {
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setMyImageDrawable(10);
        } else if (TextUtils.equals(data.getFlag(), "2")) {
            holder.flagIcon.setVisibility(View.VISIBLE);
            holder.flagIcon.setMyImageDrawable(57);
        } else {
            holder.flagIcon.setVisibility(View.GONE);
        }

        if (TextUtils.equals(data.getQuality(), StringResources.fromBytes(new byte[]{}, new byte[]{}))) {
            holder.qualityBadge.setVisibility(View.VISIBLE);
        } else {
            holder.qualityBadge.setVisibility(View.GONE);
        }

        holder.container.setVisibility(View.VISIBLE);
        holder.episodeState.setText(data.getEp_state());
        if (TextUtils.equals(data.getSub(), "1")) {
            holder.subLabel.setVisibility(View.VISIBLE);
        } else {
            holder.subLabel.setVisibility(View.GONE);
        }
        if (TextUtils.equals(data.getDub(), "1")) {
            holder.dubLabel.setVisibility(View.VISIBLE);
        } else {
            holder.dubLabel.setVisibility(View.GONE);
        }
        if (TextUtils.equals(data.getAge_flag(), "1")) {
            holder.ageLabel.setVisibility(View.VISIBLE);
        } else {
            holder.ageLabel.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(data.getRate())) {
            holder.rateIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.rateIcon.setVisibility(View.VISIBLE);
        }

        holder.rateText.setText(data.getRate());
        holder.titleText.setText(data.getTitle());
        if(!TextUtils.isEmpty(data.title_2)){
            holder.subtitleText.setText(StringResources.getInstance().getString(1398)+data.title_2);
            holder.subtitleText.setVisibility(View.VISIBLE);
        } else{
            holder.subtitleText.setVisibility(View.GONE);
        }

        holder.dateText.setText(data.getPub_date());
        ImageLoader.loadCover(ResourceUtil.getAppContext(), holder.coverImage, data.getCover(), R.drawable.y15corner_desc);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lister != null)
                    lister.onItemClick(data);
                // items with vp == 1 only open when the paid flag is set, otherwise the dialog is shown
                if (data.getVp() == 1 && !com.talrarel.pro.config.AppState.getInstance().hasPaidFlags())
                {
                    new com.talrarel.pro.ui.dialogs.ConfirmExitDialog(context, new com.talrarel.pro.ui.dialogs.ConfirmExitDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() { }

                        @Override
                        public void onCancel() { }
                    }, 32).show();
                    return;
                }
                if (ClickGuard.isFastClick())
                    return;
                String source = "";
                String tapd = "";
                String recom = "";
                int catid = 5;
                String keywords = "";
                boolean zuiJin = false;
                ActivityNavigator.startPlayerAndFinish(context, data.getId(), source, tapd,
                        10, 1, data.getTitle(), catid, recom, keywords, zuiJin);
            }
        });
    }

    public void setDatas(List<MovieListResponse2.DataBeanX.DataBean.Movies20Bean> movie20AllBeans) {
        if (null == movie20AllBeans)
            return;
        datas.clear();
        datas.addAll(movie20AllBeans);
    }

    public void setItemClickLister(MovieListAdapter.ItemListener listener) {
        this.lister = listener;
    }
}
