/*
 * A PagerAdapter that builds one ImageView per topic when the pager asks for it, loading the cover
 * of the topic's first entry, and removes that view when the pager drops the page.
 * setImgUrlsAndBindViewPager replaces the list and notifies the pager. Because getItemPosition
 * returns POSITION_NONE, every existing page is rebuilt after each notify. A tap, unless
 * ClickGuard calls it a fast click, sends an event report and then opens TopicMovieActivity for
 * that topic.
 */
package com.talrarel.pro.view.card;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Cards of the home card pager: the cover of each topic's first entry. A tap opens the topic's
 * list, as the topic cards of CardAdapter do.
 */
public class CardBannerAdapter extends PagerAdapter {
    private Activity context;
    private String tabName;
    /**
     * Filled by copying, so later changes to the caller's list do not reach the pager; a null
     * topics list leaves it empty.
     */
    private List<MovieListResponse2.DataBeanX> datas = new ArrayList<>();

    public CardBannerAdapter(Activity context, String tabName) {
        this.context = context;
        this.tabName = tabName;
    }

    /**
     * Takes the topics to show and keeps offscreenPages cards of the pager built on each side.
     */
    public void setImgUrlsAndBindViewPager(ViewPager pager, List<MovieListResponse2.DataBeanX> topics, int offscreenPages) {
        datas.clear();
        if (topics != null) {
            datas.addAll(topics);
        }
        // With offscreenPages set to 1, the current card and one card on each side stay built.
        pager.setOffscreenPageLimit(offscreenPages);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page after
        // notifyDataSetChanged, so replaced topics never show an old cover.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each topic must hold at least one entry, because the cover is taken from index 0 of its
        // data.
        final MovieListResponse2.DataBeanX item = datas.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadUrlAsBitmapOptional(context, imageView, item.getData().get(0).getCover(), R.drawable.d14logout_credential);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns true, the tap is dropped: nothing is reported and no
                // screen is opened.
                if (ClickGuard.isFastClick()) return;
                EventReporter.reportEightFields(tabName, "6", "", "", "1", item.getSecname(), item.getPlaylist_key(), item.getName());
                TopicMovieActivity.startMyActivity(context, item.getPlaylist_key(), item.getName(), item.getInfo_type(), item.getData_type(), "2", tabName);
            }
        });
        // The image fills the whole page, and CENTER_CROP trims whatever overflows.
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the ImageView returned by instantiateItem, the same identity that
        // isViewFromObject compares.
        container.removeView((View) object);
    }
}
