/*
 * Supplies a ViewPager with one full-size, center-cropped cover ImageView per banner entry and
 * attaches no click handling to it. The ImageView added to the container is also the returned page
 * key, so isViewFromObject matches by identity and destroyItem removes the key as a view.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.util.ImageLoader;

import java.util.List;

/**
 * Pages of the home cover-flow banner: one cover image a banner. Taps are handled by the
 * cover-flow view's listener.
 */
public class BannerPagerAdapter extends PagerAdapter {
    private Activity context;
    private List<MovieListResponse2.DataBeanX.DataBean> datas;

    public BannerPagerAdapter(Activity context, List<MovieListResponse2.DataBeanX.DataBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Uses the same loader call and placeholder as AutoBannerAdapter, so both banners show the
        // same image while a cover loads or when it fails.
        ImageLoader.loadUrlAsBitmapOptional(context, imageView, datas.get(position).getCover(), R.drawable.d14logout_credential);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
