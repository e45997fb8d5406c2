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
import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.SearchResultBean;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.ShareUtils;
import com.talrarel.pro.util.StringResources;

import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static String COUNTRY;
    public static String G2;
    public static String GENRES;
    public static String ORDERBY;
    public static String RELEASE;
    public static String TYPE;
    private Activity context;
    private List<SearchResultBean.SearchMovieDetailBean2> datas = new ArrayList<>();
    private MovieListAdapter.ItemListener lister;
    private String listID;
    private LayoutInflater inflater;
    private final int screenWidth;
    private String tabName;

    public SearchAdapter(Activity context, String tabName, String listID) {
        this.context = context;
        this.tabName = tabName;
        this.listID = listID;
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private void goShare(int type, SearchResultBean.SearchMovieDetailBean2 item) {
        ShareUtils.shareLink(this.context, StringResources.decode(new byte[]{}, new byte[]{}), item.id, item.title, 3);
    }

    private void saveFav(int type, SearchResultBean.SearchMovieDetailBean2 item) {
        try {
            boolean isInCollection = MovieDataManager2.getInstance().isInCollection(item.id + StringResources.decode(new byte[]{}, new byte[]{}) + "3");
            if (isInCollection) {
                if (type == 2) {
                    ToastUtils.showImageToast(StringResources.getInstance().getString(762), isInCollection);
                    notifyDataSetChanged();
                    return;
                }
            } else if (type == 1) {
                ToastUtils.showImageToast(StringResources.getInstance().getString(1403), isInCollection);
                notifyDataSetChanged();
                return;
            }
            FavoriteMovie fav = new FavoriteMovie();
            fav.videofrom = 3;
            fav.movieId = item.id + StringResources.decode(new byte[]{}, new byte[]{}) + fav.videofrom;
            fav.postUrl = item.cover;
            fav.title = item.title;
            fav.sub = item.sub;
            fav.dub = item.dub;
            fav.quality = item.quality;
            fav.age = item.age;
            fav.finished = item.finished;
            fav.ep = item.ep;
            MovieDataManager2.getInstance().saveFavorite(fav, false, false);
            boolean isInCollectionNew = MovieDataManager2.getInstance().isInCollection(fav.movieId);
            if (isInCollectionNew) {
                PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.HISTORY_DELETE_ALL_CHECK, true);
                PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.FAV_DELETE_ALL_CHECK, true);
                EventBus.getInstance().post(PrefKeys.FAV_CHANGED);
                ToastUtils.showImageToast(StringResources.getInstance().getString(762), isInCollectionNew);
            } else {
                ToastUtils.showImageToast(StringResources.getInstance().getString(1403), isInCollectionNew);
            }
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    private void setHolder_SearHolder(SearchHolder holder, int position) {
        final SearchResultBean.SearchMovieDetailBean2 item = this.datas.get(position);
        holder.rateText.setText(item.rate);
        holder.titleText.setText(item.title);
        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getContext(), holder.coverImage, item.cover, R.drawable.y15corner_desc);
        holder.overlayLayout.setVisibility(View.VISIBLE);
        if (TextUtils.equals(item.new_flag, "1")) {
            holder.episodeText.setText(StringResources.getInstance().getString(444) + " " + item.ep);
            holder.episodeText.setTextColor(ResourceUtil.getColor(R.color.adI));
        } else {
            holder.episodeText.setText(item.ep);
            holder.episodeText.setTextColor(ResourceUtil.getColor(R.color.aFm));
        }
        if (TextUtils.equals(item.sub, "1")) {
            holder.labelText.setVisibility(View.VISIBLE);
        } else {
            holder.labelText.setVisibility(View.GONE);
        }
        String dubStr = "";
        if (TextUtils.equals(item.dub, "1")) {
            dubStr = StringResources.getInstance().getString(796);
        }
        if (TextUtils.isEmpty(dubStr)) {
            holder.dubText.setVisibility(View.INVISIBLE);
        } else {
            holder.dubText.setVisibility(View.VISIBLE);
            holder.dubText.setText(dubStr);
        }
        if (TextUtils.equals(item.quality, StringResources.decode(new byte[]{}, new byte[]{}))) {
            holder.qualityBadge.setText(StringResources.getInstance().getString(983));
            holder.qualityBadge.setBackground(ResourceUtil.loadDrawable(R.drawable.c12solemnly_animated));
            holder.qualityBadge.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(item.finished) && TextUtils.equals(item.finished, "0")) {
            holder.qualityBadge.setText(StringResources.getInstance().getString(1395));
            holder.qualityBadge.setBackground(ResourceUtil.loadDrawable(R.drawable.w20active_period));
            holder.qualityBadge.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(item.age, "1")) {
            holder.qualityBadge.setText(StringResources.decode(new byte[]{}, new byte[]{}));
            holder.qualityBadge.setBackground(ResourceUtil.loadDrawable(R.drawable.n8controls_mask));
            holder.qualityBadge.setVisibility(View.VISIBLE);
        } else {
            holder.qualityBadge.setVisibility(View.GONE);
        }
        if (MovieDataManager2.getInstance().isInCollection(item.id)) {
            holder.favButton.setMyImageDrawable(249);
            holder.favButton.setTag(1);
        } else {
            holder.favButton.setMyImageDrawable(248);
            holder.favButton.setTag(2);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                if (SearchAdapter.this.lister != null) {
                    SearchAdapter.this.lister.itemOnClick(item);
                }
                ActivityNavigator.startPlayerAndFinish(SearchAdapter.this.context, item.id, "", "", 1, 1, item.title, 5, "", "", false);
            }
        });
        holder.favButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                SearchAdapter.this.saveFav(0, item);
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.datas.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }
        return new SearchHolder(this.inflater.inflate(R.layout.p11stop_finished, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchHolder) {
            setHolder_SearHolder((SearchHolder) holder, position);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        d.f(holder.itemView);
    }

    public void setDatas(List<SearchResultBean.SearchMovieDetailBean2> list) {
        if (list != null) {
            this.datas.clear();
            this.datas.addAll(list);
        }
    }

    public void setItemClickLister(MovieListAdapter.ItemListener lister) {
        this.lister = lister;
    }

    private class SearchHolder extends RecyclerView.ViewHolder {
        TextView dubText;
        LinearLayout detailLayout;
        TextView episodeText;
        LinearLayout extraLayout;
        TextView infoText;
        TextView labelText;
        RelativeLayout posterLayout;
        TextView qualityBadge;
        TextView rateText;
        View rootView;
        ImageView coverImage;
        ThemeImageView favButton;
        RelativeLayout overlayLayout;
        TextView titleText;

        public SearchHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.episodeText = (TextView) itemView.findViewById(R.id.dnyC);
            this.labelText = (TextView) itemView.findViewById(R.id.deJy);
            this.qualityBadge = (TextView) itemView.findViewById(R.id.dMMw);
            this.overlayLayout = (RelativeLayout) itemView.findViewById(R.id.dApT);
            this.posterLayout = (RelativeLayout) itemView.findViewById(R.id.dLcr);
            this.coverImage = (ImageView) itemView.findViewById(R.id.dNZR);
            this.rateText = (TextView) itemView.findViewById(R.id.dcRc);
            this.infoText = (TextView) itemView.findViewById(R.id.dnhN);
            this.titleText = (TextView) itemView.findViewById(R.id.dgjy);
            this.detailLayout = (LinearLayout) itemView.findViewById(R.id.dGaa);
            this.extraLayout = (LinearLayout) itemView.findViewById(R.id.dhzT);
            this.dubText = (TextView) itemView.findViewById(R.id.dMLd);
            this.favButton = (ThemeImageView) itemView.findViewById(R.id.dncz);
            // Three posters per row with a 112:160 aspect ratio
            int posterHeight = (((SearchAdapter.this.screenWidth - 76) / 3) * 160) / 112;
            ViewGroup.LayoutParams posterParams = this.posterLayout.getLayoutParams();
            posterParams.width = (SearchAdapter.this.screenWidth - 76) / 3;
            posterParams.height = posterHeight;
            this.posterLayout.setLayoutParams(posterParams);
            ViewGroup.LayoutParams detailParams = this.detailLayout.getLayoutParams();
            detailParams.width = (SearchAdapter.this.screenWidth - 76) / 3;
            this.detailLayout.setLayoutParams(detailParams);
            this.labelText.setText(StringResources.getInstance().getString(804));
            this.dubText.setText(StringResources.getInstance().getString(796));
        }
    }
}
