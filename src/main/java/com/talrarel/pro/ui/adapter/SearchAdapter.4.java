package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.graphics.Typeface;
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
import com.talrarel.pro.util.ByteTextUtil;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.ShareUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static String GENRES;
    public static String COUNTRY;
    public static String RELEASE;
    public static String ORDERBY;
    public static String TYPE;
    private final int screenWidth ;
    private Activity context;
    private List<SearchResultBean.SearchMovieDetailBean2> datas = new ArrayList<>();
    private String tabName;

    private LayoutInflater inflater;
    private SearchAdapter.OnItemClickListener lister;

    private String word;

    public SearchAdapter(Activity context ,String tabName) {
        this.context = context;
        this.tabName = tabName;
        screenWidth = ScreenUtil.getScreenWidth(context);
    }

    private void goShare(int pos,  SearchResultBean.SearchMovieDetailBean2 movieDetailBean) {

        int movieFrom = 3;

        ShareUtils.shareLink(context, ByteTextUtil.decode(new byte[]{}, new byte[]{}), movieDetailBean.id, movieDetailBean.title, movieFrom);
    }

    private void saveFav(int p,  SearchResultBean.SearchMovieDetailBean2 bean) {
        try {
            boolean savedAv = MovieDataManager2.getInstance().isFavorite(bean.id + ByteTextUtil.decode(new byte[]{}, new byte[]{}) + "3");
            if (savedAv) {

                if (p==2){
                    ToastUtils.showImageToast(ByteTextUtil.getInstance().getString(762) , savedAv);

                    notifyDataSetChanged();
                    EventReporter.reportLongEvent(tabName,"23",bean.id, bean.title,"20","","","",ORDERBY,GENRES,RELEASE,COUNTRY,TYPE);
                    return;
                }
            } else {
                if (p==1){
                    ToastUtils.showImageToast(ByteTextUtil.getInstance().getString(1403) , savedAv);
                    notifyDataSetChanged();
                    EventReporter.reportLongEvent(tabName,"24",bean.id, bean.title,"20","","","",ORDERBY,GENRES,RELEASE,COUNTRY,TYPE);
                    return;
                }
            }
            FavoriteMovie movie = new FavoriteMovie();
            movie.videofrom = 3;
            movie.movieId = bean.id + ByteTextUtil.decode(new byte[]{}, new byte[]{}) + movie.videofrom;

            movie.postUrl = bean.cover;
            movie.title = bean.title;
            movie.sub = bean.sub;
            movie.dub = bean.dub;
            movie.quality = bean.quality;
            movie.age = bean.age;
            movie.finished = bean.finished;
            movie.ep = bean.ep;

            MovieDataManager2.getInstance().toggleFavorite(movie, false, false);
            boolean saved = MovieDataManager2.getInstance().isFavorite(movie.movieId);
            if (saved) {
                PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.FAV_CHANGED, true);
                PreferenceUtils.putBoolean2(ResourceUtil.getContext(), PrefKeys.FAV_LIST_CHANGED, true);
                EventBus.getInstance().post(PrefKeys.FAV_REFRESH_EVENT);
                ToastUtils.showImageToast(ByteTextUtil.getInstance().getString(762) , saved);

                EventReporter.reportLongEvent(tabName,"23",bean.id, bean.title,"20","","","",ORDERBY,GENRES,RELEASE,COUNTRY,TYPE);
            } else {
                ToastUtils.showImageToast(ByteTextUtil.getInstance().getString(1403) , saved);
                EventReporter.reportLongEvent(tabName,"24",bean.id, bean.title,"20","","","",ORDERBY,GENRES,RELEASE,COUNTRY,TYPE);

            }

            notifyDataSetChanged();
        } catch (Exception e) {
        }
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
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchHolder) {
            setHolder_SearHolder((SearchHolder) holder, position);
        }

    }

    private void setHolder_SearHolder(SearchHolder viewHolder, int i) {
        final SearchResultBean.SearchMovieDetailBean2 bean = datas.get(i);
        viewHolder.rateText.setText(bean.rate);
        viewHolder.titleText.setText(bean.title);

        ImageLoader.loadUrlBitmapNoFade(ResourceUtil.getContext(), viewHolder.coverImage, bean.cover, R.drawable.y15corner_desc);
        if (TextUtils.equals(bean.m_type_2, "1")) {
            viewHolder.episodeLayout.setVisibility(View.VISIBLE);

            if (TextUtils.equals(bean.new_flag, "1")) {
                viewHolder.episodeText.setText(ByteTextUtil.getInstance().getString(444) + " " + bean.ep);
                viewHolder.episodeText.setTextColor(ResourceUtil.getColor(R.color.adI));

            } else {
                viewHolder.episodeText.setText(bean.ep);
                viewHolder.episodeText.setTextColor(ResourceUtil.getColor(R.color.aFm));
            }

            if (TextUtils.equals(bean.sub, "1")) {
                viewHolder.subBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.subBadge.setVisibility(View.GONE);
            }

            String dubDisplay = "";

            if (TextUtils.equals(bean.dub, "1")) {
                dubDisplay = ByteTextUtil.getInstance().getString(796);
            }

            if (TextUtils.isEmpty(dubDisplay)) {
                viewHolder.dubBadge.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.dubBadge.setVisibility(View.VISIBLE);
                viewHolder.dubBadge.setText(dubDisplay);
            }

            if (TextUtils.equals(bean.quality, ByteTextUtil.decode(new byte[]{}, new byte[]{}))) {

                viewHolder.statusBadge.setText(ByteTextUtil.getInstance().getString(983));

                viewHolder.statusBadge.setBackground(ResourceUtil.getDrawable(R.drawable.c12solemnly_animated));
                viewHolder.statusBadge.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(bean.finished) && TextUtils.equals(bean.finished, "0")) {

                viewHolder.statusBadge.setText(ByteTextUtil.getInstance().getString(1395));

                viewHolder.statusBadge.setBackground(ResourceUtil.getDrawable(R.drawable.w20active_period));
                viewHolder.statusBadge.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(bean.age, "1")) {
                viewHolder.statusBadge.setText(ByteTextUtil.decode(new byte[]{}, new byte[]{}));
                viewHolder.statusBadge.setBackground(ResourceUtil.getDrawable(R.drawable.n8controls_mask));


                viewHolder.statusBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.statusBadge.setVisibility(View.GONE);
            }
            boolean savedAv = MovieDataManager2.getInstance().isFavorite(bean.id);
            if (savedAv) {
                viewHolder.favoriteButton.setMyImageDrawable(249);
                viewHolder.favoriteButton.setTag(1);

            } else {

                viewHolder.favoriteButton.setMyImageDrawable(248);
                viewHolder.favoriteButton.setTag(2);
            }

        } else {

            viewHolder.episodeLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(bean.new_flag)) {
                viewHolder.summaryText.setTextColor(context.getResources().getColor(R.color.ael));
                viewHolder.summaryText.setText(bean.ss_eps);
                viewHolder.summaryText.setTypeface(Typeface.DEFAULT);
            } else {
                viewHolder.summaryText.setTextColor(context.getResources().getColor(R.color.adI));
                viewHolder.summaryText.setText(ByteTextUtil.getInstance().getString(444) + "" + bean.ss_eps);
                viewHolder.summaryText.setTypeface(Typeface.DEFAULT_BOLD);
            }
            if (bean.data_type==1){
                viewHolder.summaryText.setVisibility(View.VISIBLE);
                viewHolder.summaryText.setText(bean.pub_date);
            }else if (TextUtils.isEmpty(bean.ss_eps)){
                viewHolder.summaryText.setVisibility(View.GONE);
            }else {
                viewHolder.summaryText.setVisibility(View.VISIBLE);
            }
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.isFastClick()){
                    return;
                }
                if (lister != null) {
                    lister.onItemClick(bean);
                }


                if (TextUtils.equals(bean.m_type_2, ByteTextUtil.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportLongEvent(tabName,"6",bean.id, bean.title,"1","","","",ORDERBY,GENRES,RELEASE,COUNTRY,TYPE);



                    return;
                }


                if (TextUtils.equals(bean.m_type_2, ByteTextUtil.decode(new byte[]{}, new byte[]{}))) {
                    EventReporter.reportLongEvent(tabName,"6",bean.id, bean.title,"2","","","",ORDERBY,GENRES,RELEASE,COUNTRY,TYPE);

                    ActivityNavigator.startPlayerOrFinish(context, bean.id, "", "", 1, 2, bean.title, 3, "", "", false);
                    return;
                }
                if (TextUtils.equals(bean.m_type_2, "1")) {
                    EventReporter.reportLongEvent(tabName,"6",bean.id, bean.title,"20","","","",ORDERBY,GENRES,RELEASE,COUNTRY,TYPE);
                    ActivityNavigator.startPlayerAndFinish(context, bean.id, "", "", 1, 1, bean.title, 5, "", "", false);
                    return;
                }
            }
        });



        viewHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveFav(0,bean);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (inflater == null) {
            inflater = LayoutInflater.from(context);
        }
        View view = inflater.inflate(R.layout.p11stop_finished, viewGroup, false);
        return new SearchHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        io.github.leonhover.theme.d.f(holder.itemView);
    }

    public void setDatas(List<SearchResultBean.SearchMovieDetailBean2> datas) {
        if (datas != null) {
            this.datas.clear();
            this.datas.addAll(datas);
        }
    }

    public void setItemClickLister(SearchAdapter.OnItemClickListener lister) {
        this.lister = lister;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public interface OnItemClickListener {
        void onItemClick(SearchResultBean.SearchMovieDetailBean2 bean);
    }

    private class SearchHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView episodeText;
        TextView subBadge;
        TextView statusBadge;
        RelativeLayout episodeLayout;
        RelativeLayout posterLayout;
        ImageView coverImage;
        TextView rateText;
        TextView summaryText;
        TextView titleText;
        LinearLayout infoLayout;
        LinearLayout bottomLayout;
        TextView dubBadge;
        ThemeImageView favoriteButton;

        public SearchHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            episodeText = (TextView) itemView.findViewById(R.id.dnyC);
            subBadge = (TextView) itemView.findViewById(R.id.deJy);
            statusBadge = (TextView) itemView.findViewById(R.id.dMMw);
            episodeLayout = (RelativeLayout) itemView.findViewById(R.id.dApT);
            posterLayout = (RelativeLayout) itemView.findViewById(R.id.dLcr);
            coverImage = (ImageView) itemView.findViewById(R.id.dNZR);
            rateText = (TextView) itemView.findViewById(R.id.dcRc);
            summaryText = (TextView) itemView.findViewById(R.id.dnhN);
            titleText = (TextView) itemView.findViewById(R.id.dgjy);
            infoLayout = (LinearLayout) itemView.findViewById(R.id.dGaa);
            bottomLayout = (LinearLayout) itemView.findViewById(R.id.dhzT);
            dubBadge = (TextView) itemView.findViewById(R.id.dMLd);
            favoriteButton = (ThemeImageView) itemView.findViewById(R.id.dncz);
            // Three posters per row, each with a 182:268 aspect ratio
            int size = (screenWidth - 64) / 3;
            ViewGroup.LayoutParams params = posterLayout.getLayoutParams();
            params.width = size;
            params.height = size * 268 / 182;
            posterLayout.setLayoutParams(params);
            params = infoLayout.getLayoutParams();
            params.width = size;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            infoLayout.setLayoutParams(params);


            subBadge.setText(ByteTextUtil.getInstance().getString(804));
            dubBadge.setText(ByteTextUtil.getInstance().getString(796));

        }
    }
}
