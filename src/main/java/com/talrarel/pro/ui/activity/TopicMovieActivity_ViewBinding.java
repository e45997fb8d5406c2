/*
 * Binds the views of TopicMovieActivity's layout to its fields and sends clicks on ten of them to
 * the activity's single onClick. The ten are retry, back, search, the collected and share icons,
 * and the five date-type labels. The constructor finds each view by id under a root view and casts
 * it to the field's declared type. For the clickable ones it also stores the view here and sets a
 * debounced listener. unbind clears every field on the activity, then removes each stored listener
 * and drops the view. It must follow construction and can run only once.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class TopicMovieActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind clears it, so a second call is detected and rejected.
   */
  private TopicMovieActivity target;

  /**
   * Each of these ten fields holds a clickable view only so that unbind can remove its listener;
   * they carry no other state.
   */
  private View retryView;

  private View backView;

  private View searchView;

  private View topCollectedView;

  private View topShareView;

  private View dateType1View;

  private View dateType2View;

  private View dateType3View;

  private View dateType4View;

  private View dateType5View;

  @UiThread
  public TopicMovieActivity_ViewBinding(TopicMovieActivity target) {
    // The default root is the window's decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicMovieActivity_ViewBinding(final TopicMovieActivity target, View source) {
    this.target = target;

    View view;
    // A view that is not clickable is looked up and cast in one call, which throws if the id is
    // missing or the view has another type.
    target.rvMovieTv = Utils.findRequiredViewAsType(source, R.id.dABm, "field 'rvMovieTv'", RecyclerView.class);
    // A clickable view takes two steps: findRequiredView fails if the id is absent, then castView
    // checks the type against the field. The same view object is kept in retryView.
    view = Utils.findRequiredView(source, R.id.dEYj, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.dEYj, "field 'btnRetry'", Button.class);
    retryView = view;
    // Every listener calls the same onClick, so the activity tells these ten views apart by the
    // View it receives; the debouncing drops taps that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyProgress = Utils.findRequiredViewAsType(source, R.id.dlds, "field 'lyProgress'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deje, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.dDus, "field 'adContainer'", LinearLayout.class);
    target.fl_header_con = Utils.findRequiredViewAsType(source, R.id.dESs, "field 'fl_header_con'", FrameLayout.class);
    target.tv_bar_title = Utils.findRequiredViewAsType(source, R.id.dhlw, "field 'tv_bar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.deOD, "field 'iv_back' and method 'onClick'");
    // iv_back is cast to ImageView while the other icons are cast to ThemeImageView; the
    // activity's field must accept that type or castView throws.
    target.iv_back = Utils.castView(view, R.id.deOD, "field 'iv_back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCcm, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.dCcm, "field 'iv_search'", ThemeImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFOM, "field 'iv_top_collected' and method 'onClick'");
    target.iv_top_collected = Utils.castView(view, R.id.dFOM, "field 'iv_top_collected'", ThemeImageView.class);
    topCollectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFLz, "field 'iv_top_share' and method 'onClick'");
    target.iv_top_share = Utils.castView(view, R.id.dFLz, "field 'iv_top_share'", ThemeImageView.class);
    topShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.dGwW, "field 'mAppbarLayout'", AppBarLayout.class);
    // The five date-type labels are bound the same way, each with its own stored view so that its
    // listener can be removed on its own.
    view = Utils.findRequiredView(source, R.id.dArq, "field 'tv_date_type1' and method 'onClick'");
    target.tv_date_type1 = Utils.castView(view, R.id.dArq, "field 'tv_date_type1'", TextView.class);
    dateType1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dASH, "field 'tv_date_type2' and method 'onClick'");
    target.tv_date_type2 = Utils.castView(view, R.id.dASH, "field 'tv_date_type2'", TextView.class);
    dateType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dARy, "field 'tv_date_type3' and method 'onClick'");
    target.tv_date_type3 = Utils.castView(view, R.id.dARy, "field 'tv_date_type3'", TextView.class);
    dateType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAQF, "field 'tv_date_type4' and method 'onClick'");
    target.tv_date_type4 = Utils.castView(view, R.id.dAQF, "field 'tv_date_type4'", TextView.class);
    dateType4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dAqq, "field 'tv_date_type5' and method 'onClick'");
    target.tv_date_type5 = Utils.castView(view, R.id.dAqq, "field 'tv_date_type5'", TextView.class);
    dateType5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicMovieActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity holds no views from
    // this layout after unbind.
    target.rvMovieTv = null;
    target.btnRetry = null;
    target.lyProgress = null;
    target.smartRefreshLayout = null;
    target.adContainer = null;
    target.fl_header_con = null;
    target.tv_bar_title = null;
    target.iv_back = null;
    target.iv_search = null;
    target.iv_top_collected = null;
    target.iv_top_share = null;
    target.mAppbarLayout = null;
    target.tv_date_type1 = null;
    target.tv_date_type2 = null;
    target.tv_date_type3 = null;
    target.tv_date_type4 = null;
    target.tv_date_type5 = null;

    // Each stored view loses its listener before its reference is dropped, which breaks the path
    // from the view back to the activity through the anonymous listener.
    retryView.setOnClickListener(null);
    retryView = null;
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    topCollectedView.setOnClickListener(null);
    topCollectedView = null;
    topShareView.setOnClickListener(null);
    topShareView = null;
    dateType1View.setOnClickListener(null);
    dateType1View = null;
    dateType2View.setOnClickListener(null);
    dateType2View = null;
    dateType3View.setOnClickListener(null);
    dateType3View = null;
    dateType4View.setOnClickListener(null);
    dateType4View = null;
    // This is the last of the ten; after it every field in this binding is null, and a further
    // unbind throws at the target check.
    dateType5View.setOnClickListener(null);
    dateType5View = null;
  }
}
