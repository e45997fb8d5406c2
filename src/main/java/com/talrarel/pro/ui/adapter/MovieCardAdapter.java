/*
 * Shows a grid of saved video items, each card with a poster, a rating, a title and a
 * watch-progress line, and sends taps either to a player launch or to an outside "more" callback.
 * The caller fills the list with setDatas and registers an OnClickMoreListener. RecyclerView then
 * calls onCreateViewHolder, which sizes each card from the screen width read in the constructor,
 * and onBindViewHolder, which fills the card from the item at that position. The adapter type
 * given at construction is passed back unchanged in every more-button callback, so one listener
 * can tell several lists apart.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.DownloadItem2;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class MovieCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Activity context;
    private List<DownloadItem2> datas = new ArrayList<>();
    /**
     * Read once in the constructor, in pixels; each holder works out its card size from this
     * value.
     */
    private final int screenWidth;
    private LayoutInflater inflater;
    private boolean mIsShowMore = true;
    /**
     * An int chosen by the caller; this adapter never interprets it and only forwards it to
     * onClickMore.
     */
    private int mAdapterType;

    public MovieCardAdapter(Activity context,int mAdapterType) {
        this.context = context;
        this.mAdapterType = mAdapterType;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private class CardHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        ImageView posterImage;
        TextView rateText;
        TextView titleText;
        LinearLayout infoLayout;
        TextView progressText;
        LinearLayout rateLayout;
        AppCompatImageView moreButton;

        public CardHolder(View itemView) {
            super(itemView);
            rootLayout = (RelativeLayout) itemView.findViewById(R.id.dLcr);
            posterImage = (ImageView) itemView.findViewById(R.id.dNZR);
            rateText = (TextView) itemView.findViewById(R.id.dcRc);
            titleText = (TextView) itemView.findViewById(R.id.dgjy);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.dGaa);
            progressText = itemView.findViewById(R.id.dnhN);
            moreButton = (AppCompatImageView) itemView.findViewById(R.id.dbBi);
            rateLayout = (LinearLayout) itemView.findViewById(R.id.dhzT);
            // Three cards per row with four 40-pixel gaps. On a 1080-pixel screen the width is
            // (1080 - 160) / 3 = 306, and the height is 306 * 268 / 182 = 450 after integer
            // division, which keeps a 182:268 poster shape.
            int itemWidth = (screenWidth - 40 * 4) / 3;
            ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
            params.width = itemWidth;
            params.height = itemWidth * 268 / 182;
            rootLayout.setLayoutParams(params);
            // The text block under the poster gets the card's width, so the title and progress
            // wrap at the poster edge, while its height follows the content.
            ViewGroup.LayoutParams params2 = infoLayout.getLayoutParams();
            params2.width = itemWidth;
            params2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(params2);
        }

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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CardHolder) {
            bindHolder((CardHolder) holder, position);
        }
    }

    private void bindHolder(CardHolder holder, final int position) {
        DownloadItem2 b = datas.get(position);
        // Visibility is reset first because holders are recycled, and an earlier item may have
        // hidden the rate row.
        holder.rateLayout.setVisibility(View.VISIBLE);
        holder.rateText.setVisibility(View.VISIBLE);
        holder.posterImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A null or empty rating hides the whole rate row, and a one-character rating such as "8"
        // becomes "8.0". The padded value is written back into the item, so a later bind sees
        // three characters and does not pad it again.
        if(TextUtils.isEmpty(b.rate)) {
            holder.rateLayout.setVisibility(View.GONE);
        } else if(b.rate.length() == 1) {
            b.rate = b.rate + ".0";
        }
        holder.rateText.setText(b.rate);
        holder.titleText.setText(b.title);

        // The formatter uses the default locale and keeps up to two fraction digits. For example,
        // playProgress 1234 of totalPlayProgress 5000 gives 0.2468, shown as a percentage such as
        // "24.68%".
        NumberFormat numberFormat = NumberFormat.getPercentInstance();
        numberFormat.setMaximumFractionDigits(2);

        String progress = "";
        // A zero total is not divided, because float division would give NaN or infinity; the same
        // label is shown with a fixed percentage instead.
        if(b.totalPlayProgress != 0){
            progress = StringResources.getInstance().getText(743) + " " + numberFormat.format((float)b.playProgress/(float)b.totalPlayProgress);
        }else{
            progress = StringResources.getInstance().getText(743) + " 0.01%";
        }
        try {
            // Only items with videofrom 2 that carry both names get an extra first line built from
            // the two names above the progress text. eName is first cut at its first colon, so
            // "E05:Pilot" becomes "E05".
            if (b.videofrom == 2 && !TextUtils.isEmpty(b.sName) && !TextUtils.isEmpty(b.eName)) {
                String sName = b.sName.replace(StringResources.decodeText(new byte[]{}, new byte[]{}), "");
                String eName = b.eName.split(":")[0].replace(StringResources.decodeText(new byte[]{}, new byte[]{}), "");
                if(!TextUtils.isEmpty(sName) && sName.length() == 2) {
                    sName = sName.replace("","");
                }
                if(!TextUtils.isEmpty(eName) && eName.length() == 2) {
                    eName = eName.replace("","");
                }
                String info = sName + " " + eName + "\n" + progress;
                holder.progressText.setText(info);
            }else{
                holder.progressText.setText(progress);
            }

        } catch (Exception e) {
            // If building the name line throws for any reason, the card falls back to the plain
            // progress text.
            holder.progressText.setText(progress);
        }

        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getContext(), holder.posterImage, b.postUrl, R.drawable.y15corner_desc);
        // Taps that ClickGuard marks as too fast are ignored, and items with videofrom 0 do
        // nothing. videofrom 3 goes through startPlayerAndFinish with 5 as its eighth argument,
        // and every other nonzero value goes through startPlayerOrFinish with 4.
        holder.itemView.setOnClickListener((view) -> {
            if (ClickGuard.isFastClick()) {
                return;
            }
            if (b.videofrom != 0) {
                if(b.videofrom == 3) {
                    ActivityNavigator.startPlayerAndFinish(context,b.movieId,"","",5, b.videofrom, b.title,
                            5,"","",false);
                } else if(b.videofrom == 2) {
                    ActivityNavigator.startPlayerOrFinish(context, b.movieId,"","",5, b.videofrom, b.title,
                            4,"","",false);
                } else {
                    ActivityNavigator.startPlayerOrFinish(context, b.movieId,"","",5, b.videofrom, b.title,
                            4,"","",false);
                }
            }
        });
        // Sends the adapter type, the item and the position it was bound at; nothing happens if no
        // listener has been registered.
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClickMore(mAdapterType, b, position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created when the first holder is made and reused after that.
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.y2allow_step, parent, false);
        return new CardHolder(view);
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * reach it. No notify call is made here, so the caller has to refresh the view for new rows to
     * appear.
     */
    public void setDatas(List<DownloadItem2> itemList) {
        datas.clear();
        datas.addAll(itemList);
    }

    public void setOnClickListener(OnClickMoreListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }


    private OnClickMoreListener mOnClickListener;

    /**
     * Registered through setOnClickListener and called only from the more button.
     */
    public interface OnClickMoreListener {
        public void onClickMore(int adapterType, DownloadItem2 action, int position);
    }

}
