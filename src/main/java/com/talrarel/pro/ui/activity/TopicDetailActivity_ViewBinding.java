/*
 * Connects TopicDetailActivity to its layout. The constructor looks up each view by id and stores
 * it in the matching activity field. For nine clickable views it also keeps a private reference
 * and routes debounced clicks to target.onClick. unbind, which may run once, clears every activity
 * field, then detaches each stored listener and drops the references, so no view keeps a listener
 * holding the activity. Every lookup is a required one, so an id missing from the layout makes the
 * constructor throw.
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

public class TopicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the guard at the start of unbind relies on this.
   */
  private TopicDetailActivity target;

  /**
   * These private references to the clickable views exist only so that unbind can remove their
   * listeners. The activity fields hold the same views cast to their declared types.
   */
  private View btnRetryView;

  private View ivBackView;

  private View ivBackBlackView;

  private View ivSearchView;

  private View ivTopCollectedView;

  private View ivTopShareView;

  private View ivSearchBlackView;

  private View ivTopCollectedBlackView;

  private View ivTopShareBlackView;

  @UiThread
  public TopicDetailActivity_ViewBinding(TopicDetailActivity target) {
    // Searches from the decor view, so the activity's content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType checks that the view exists and casts it to the given class. The
    // quoted description only appears in the exception message when that fails.
    target.rvMovieTv = Utils.findRequiredViewAsType(source, R.id.dABm, "field 'rvMovieTv'", RecyclerView.class);
    // One local is reused for each clickable view: it is looked up once, cast for the field, then
    // kept for unbind.
    View view;
    // The description names both the field and onClick because this view serves both. castView
    // throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.dEYj, "field 'btnRetry' and method 'onClick'");
    target.btnRetry = Utils.castView(view, R.id.dEYj, "field 'btnRetry'", Button.class);
    btnRetryView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while an earlier one is
    // still being handled on the main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onClick, and the view passed in is all it has to
        // tell them apart.
        target.onClick(v);
      }
    });
    target.lyProgress = Utils.findRequiredViewAsType(source, R.id.dlds, "field 'lyProgress'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deje, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.dDus, "field 'adContainer'", LinearLayout.class);
    target.fl_header_con = Utils.findRequiredViewAsType(source, R.id.dESs, "field 'fl_header_con'", FrameLayout.class);
    target.tv_bar_title = Utils.findRequiredViewAsType(source, R.id.dhlw, "field 'tv_bar_title'", TextView.class);
    target.tv_sort = Utils.findRequiredViewAsType(source, R.id.dKUc, "field 'tv_sort'", TextView.class);
    target.tv_genres = Utils.findRequiredViewAsType(source, R.id.djoN, "field 'tv_genres'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.dFgK, "field 'tv_release'", TextView.class);
    target.tv_country = Utils.findRequiredViewAsType(source, R.id.dodd, "field 'tv_country'", TextView.class);
    target.iv_sort = Utils.findRequiredViewAsType(source, R.id.dneW, "field 'iv_sort'", ImageView.class);
    target.iv_genres = Utils.findRequiredViewAsType(source, R.id.dLHi, "field 'iv_genres'", ImageView.class);
    target.iv_release = Utils.findRequiredViewAsType(source, R.id.dMTB, "field 'iv_release'", ImageView.class);
    target.iv_country = Utils.findRequiredViewAsType(source, R.id.dJzd, "field 'iv_country'", ImageView.class);
    // The back, search, collect and share icons each come in a plain and a _black variant with
    // separate ids, and each variant gets the same handler.
    view = Utils.findRequiredView(source, R.id.deOD, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.deOD, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dfOi, "field 'iv_back_black' and method 'onClick'");
    // From here on the icon fields are cast to ThemeImageView, while iv_back above is a plain
    // ImageView. The view types in the layout must match these casts, or castView throws.
    target.iv_back_black = Utils.castView(view, R.id.dfOi, "field 'iv_back_black'", ThemeImageView.class);
    ivBackBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dCcm, "field 'iv_search' and method 'onClick'");
    target.iv_search = Utils.castView(view, R.id.dCcm, "field 'iv_search'", ThemeImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFOM, "field 'iv_top_collected' and method 'onClick'");
    target.iv_top_collected = Utils.castView(view, R.id.dFOM, "field 'iv_top_collected'", ThemeImageView.class);
    ivTopCollectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dFLz, "field 'iv_top_share' and method 'onClick'");
    target.iv_top_share = Utils.castView(view, R.id.dFLz, "field 'iv_top_share'", ThemeImageView.class);
    ivTopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dBEE, "field 'iv_search_black' and method 'onClick'");
    target.iv_search_black = Utils.castView(view, R.id.dBEE, "field 'iv_search_black'", ThemeImageView.class);
    ivSearchBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dmqN, "field 'iv_top_collected_black' and method 'onClick'");
    target.iv_top_collected_black = Utils.castView(view, R.id.dmqN, "field 'iv_top_collected_black'", ThemeImageView.class);
    ivTopCollectedBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.dLHE, "field 'iv_top_share_black' and method 'onClick'");
    target.iv_top_share_black = Utils.castView(view, R.id.dLHE, "field 'iv_top_share_black'", ThemeImageView.class);
    ivTopShareBlackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views take no clicks here, so they need neither a stored reference nor
    // listener cleanup.
    target.ll_sort = Utils.findRequiredViewAsType(source, R.id.dCDU, "field 'll_sort'", LinearLayout.class);
    target.ll_genres = Utils.findRequiredViewAsType(source, R.id.daiJ, "field 'll_genres'", LinearLayout.class);
    target.ll_release = Utils.findRequiredViewAsType(source, R.id.dChw, "field 'll_release'", LinearLayout.class);
    target.ll_country = Utils.findRequiredViewAsType(source, R.id.dobn, "field 'll_country'", LinearLayout.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ddpc, "field 'll_filter'", LinearLayout.class);
    target.mAppbarLayout = Utils.findRequiredViewAsType(source, R.id.dGwW, "field 'mAppbarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Target is copied to a local before the field is cleared, so the activity's fields can still
    // be nulled after this binding lets go of it.
    TopicDetailActivity target = this.target;
    // Guards against a second call, which would otherwise reach the already-null view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even while the activity object is still
    // referenced elsewhere.
    target.rvMovieTv = null;
    target.btnRetry = null;
    target.lyProgress = null;
    target.smartRefreshLayout = null;
    target.adContainer = null;
    target.fl_header_con = null;
    target.tv_bar_title = null;
    target.tv_sort = null;
    target.tv_genres = null;
    target.tv_release = null;
    target.tv_country = null;
    target.iv_sort = null;
    target.iv_genres = null;
    target.iv_release = null;
    target.iv_country = null;
    target.iv_back = null;
    target.iv_back_black = null;
    target.iv_search = null;
    target.iv_top_collected = null;
    target.iv_top_share = null;
    target.iv_search_black = null;
    target.iv_top_collected_black = null;
    target.iv_top_share_black = null;
    target.ll_sort = null;
    target.ll_genres = null;
    target.ll_release = null;
    target.ll_country = null;
    target.ll_filter = null;
    target.mAppbarLayout = null;

    // Each pair clears a view's listener, which through the anonymous class holds the activity,
    // then drops the binding's own reference to the view. The nine pairs do not depend on one
    // another's order.
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivBackBlackView.setOnClickListener(null);
    ivBackBlackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivTopCollectedView.setOnClickListener(null);
    ivTopCollectedView = null;
    ivTopShareView.setOnClickListener(null);
    ivTopShareView = null;
    ivSearchBlackView.setOnClickListener(null);
    ivSearchBlackView = null;
    ivTopCollectedBlackView.setOnClickListener(null);
    ivTopCollectedBlackView = null;
    ivTopShareBlackView.setOnClickListener(null);
    ivTopShareBlackView = null;
  }
}
