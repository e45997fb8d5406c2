/*
 * Connects a MovieDetailFragment to its layout. The constructor looks up each of the fragment's
 * bound views by id within source and assigns it to the matching field, throwing if an id is
 * missing or the view has another class. unbind clears those same fields and the stored target,
 * after which a second call throws. Unlike the filter list binding, no click listeners are
 * attached, so unbind has nothing else to detach.
 */
package com.talrarel.pro.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;

public class MovieDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private MovieDetailFragment target;

  @UiThread
  public MovieDetailFragment_ViewBinding(MovieDetailFragment target, View source) {
    this.target = target;

    // The lookups run in a different order from the fragment's field declarations; this does not
    // matter because each lookup is independent.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.dcly, "field 'scroll_view'", ScrollView.class);
    target.rcyv = Utils.findRequiredViewAsType(source, R.id.diRQ, "", RecyclerView.class);
    target.controlProgress = Utils.findRequiredViewAsType(source, R.id.dfGp, "field 'controlProgress'", ProgressBar.class);
    target.iv_stars = Utils.findRequiredViewAsType(source, R.id.dlZY, "field 'iv_stars'", ThemeImageView.class);
    target.tv_stars_num = Utils.findRequiredViewAsType(source, R.id.dcRc, "field 'tv_stars_num'", TextView.class);
    target.tv_movie_info1 = Utils.findRequiredViewAsType(source, R.id.dfaJ, "field 'tv_movie_info1'", TextView.class);
    target.tv_movie_info2 = Utils.findRequiredViewAsType(source, R.id.dBpM, "field 'tv_movie_info2'", TextView.class);
    target.tv_movie_info3 = Utils.findRequiredViewAsType(source, R.id.dfBQ, "field 'tv_movie_info3'", TextView.class);
    target.tv_movie_info4 = Utils.findRequiredViewAsType(source, R.id.dEzv, "field 'tv_movie_info4'", TextView.class);
    target.tv_movie_info5 = Utils.findRequiredViewAsType(source, R.id.dEZK, "field 'tv_movie_info5'", TextView.class);
    target.tv_D_title = Utils.findRequiredViewAsType(source, R.id.dgtk, "field 'tv_D_title'", TextView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.dnzO, "field 'iv_close'", ThemeImageView.class);
    target.ll_ad_view = Utils.findRequiredViewAsType(source, R.id.dJEp, "field 'll_ad_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MovieDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the fields lets the views be collected once the layout is gone, even while the
    // fragment object lives on.
    this.target = null;

    target.scroll_view = null;
    target.rcyv = null;
    target.controlProgress = null;
    target.iv_stars = null;
    target.tv_stars_num = null;
    target.tv_movie_info1 = null;
    target.tv_movie_info2 = null;
    target.tv_movie_info3 = null;
    target.tv_movie_info4 = null;
    target.tv_movie_info5 = null;
    target.tv_D_title = null;
    target.iv_close = null;
    target.ll_ad_view = null;
  }
}
