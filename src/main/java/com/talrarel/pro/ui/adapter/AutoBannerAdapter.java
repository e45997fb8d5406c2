/*
 * Builds one full-size, center-cropped ImageView per banner entry for a ViewPager and opens the
 * banner's target when it is tapped. instantiateItem loads the cover, adds the view to the pager
 * container and returns that same view as the page key. That is why isViewFromObject compares by
 * identity and destroyItem removes the key as a view. A tap passes ClickGuard first; openBanner
 * then reports an event and dispatches on new_conf_type. The constructor's dataType, secname,
 * secdisplayname, mAdapterType and tabName feed only that reporting and dispatch.
 */
package com.talrarel.pro.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.MovieListResponse2;
import com.talrarel.pro.ui.activity.MovieDetailActivity;
import com.talrarel.pro.ui.activity.TopicMovieActivity;
import com.talrarel.pro.ui.activity.WebPageActivity;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.ClickGuard;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;

import java.util.List;

/**
 * Pages of the home point banner: one cover image a banner. A tap opens what the banner's
 * new_conf_type names, the same way the cover-flow banner does.
 */
public class AutoBannerAdapter extends PagerAdapter {
    private Activity context;
    private List<MovieListResponse2.DataBeanX.DataBean> datas;
    private String dataType;
    private String secname;
    private String secdisplayname;
    private int mAdapterType;
    private String tabName;

    public AutoBannerAdapter(Activity context, List<MovieListResponse2.DataBeanX.DataBean> datas, String dataType,
                             String secname, String secdisplayname, int mAdapterType, String tabName) {
        this.context = context;
        this.datas = datas;
        this.dataType = dataType;
        this.secname = secname;
        this.secdisplayname = secdisplayname;
        this.mAdapterType = mAdapterType;
        this.tabName = tabName;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The entry is captured when the page is built, and the click listener keeps that same
        // object for this page.
        final MovieListResponse2.DataBeanX.DataBean data = datas.get(position);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.loadUrlAsBitmapOptional(context, imageView, data.getCover(), R.drawable.d14logout_credential);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that ClickGuard.isFastClick() flags is dropped before any report or
                // navigation.
                if (ClickGuard.isFastClick()) return;
                openBanner(data);
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    private void openBanner(MovieListResponse2.DataBeanX.DataBean data) {
        int type = data.getNew_conf_type();
        // Gives 3 when mAdapterType is 0 and 4 for any other value; only types 6 and 7 pass it on.
        int channel = (mAdapterType == 0 ? 3 : 4);
        // The event is reported before dispatch. Every tap that passes the guard is reported,
        // including types with no branch below.
        EventReporter.reportEightFields(tabName, "4", data.getNew_conf_value(),
                data.getNew_conf_name(), "", secname, data.getNew_conf_value(), secdisplayname);
        // Types with no branch here, such as 5, open nothing after the report.
        if (type == 3) {
            WebPageActivity.startActivity(context, data.getNew_conf_value(), "", 1, "7");
        } else if (type == 4) {
            AppShareUtils.openAppStore(context);
        } else if (type == 6) {
            // Types 6 and 7 differ only in the argument after 9: 1 for type 6 and 2 for type 7.
            ActivityNavigator.startPlayerOrFinish(context, data.getNew_conf_value(), data.getT_sid(), data.getT_eid(), 9, 1,
                    data.getNew_conf_name(), channel, "", "", false);
        } else if (type == 7) {
            ActivityNavigator.startPlayerOrFinish(context, data.getNew_conf_value(), data.getT_sid(), data.getT_eid(), 9, 2,
                    data.getNew_conf_name(), channel, "", "", false);
        } else if (type == 8) {
            // Types 8, 9 and 12 open the same topic page and differ only in the video kind passed.
            TopicMovieActivity.startMyActivity(context, data.getNew_conf_value(), data.getNew_conf_name(), MovieDetailActivity.VIDEO_MOVIE, dataType, "3", tabName);
        } else if (type == 9) {
            TopicMovieActivity.startMyActivity(context, data.getNew_conf_value(), data.getNew_conf_name(), MovieDetailActivity.VIDEO_TV, dataType, "3", tabName);
        } else if (type == 10) {
            // Type 10 hands the value to the system as a URI, for any app that handles
            // ACTION_VIEW.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getNew_conf_value())));
        } else if (type == 11) {
            // Type 11 uses startPlayerAndFinish instead of startPlayerOrFinish and passes a fixed
            // 5 where types 6 and 7 pass the channel.
            ActivityNavigator.startPlayerAndFinish(context, data.getNew_conf_value(), data.getT_sid(), data.getT_eid(), 9, 1,
                    data.getNew_conf_name(), 5, "", "", false);
        } else if (type == 12) {
            TopicMovieActivity.startMyActivity(context, data.getNew_conf_value(), data.getNew_conf_name(), MovieDetailActivity.Z_MOVIE, dataType, "3", tabName);
        }
    }
}
