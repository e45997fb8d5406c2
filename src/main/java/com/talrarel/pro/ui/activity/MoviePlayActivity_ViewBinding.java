/*
 * Links fields of a MoviePlayActivity to views found by resource id, and later clears those links,
 * following ButterKnife's Unbinder contract. The constructor looks up each id under a root view
 * and writes the result straight into the activity's fields. By default that root is the window's
 * decor view. unbind reverses this by setting the same fields to null. The only state is the
 * target reference: it is set on construction and cleared on unbind, so a second unbind fails.
 * Calls must run on the UI thread in a fixed order: construct after the layout exists, then unbind
 * once.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.mvc.view.AppClassicsFooter;
import com.talrarel.pro.ui.widget.DownloadTextView;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.view.MarqueeTextView;
import com.talrarel.pro.view.videogesture.CenterIndicatorView;
import com.talrarel.pro.view.videogesture.VideoGestureLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Holds no view references itself. Every bound view is written into a field of the activity, so
 * those fields must be reachable from this class, which shares the activity's package.
 */
public class MoviePlayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind and null afterwards. unbind checks this to reject a
   * repeated call.
   */
  private MoviePlayActivity target;

  /**
   * Binds an activity using its whole window as the search root. Every id below must therefore
   * exist somewhere in the hierarchy attached to that window.
   */
  @UiThread
  public MoviePlayActivity_ViewBinding(MoviePlayActivity target) {
    // The decor view holds the content set through setContentView, so this must run after the
    // layout is inflated. Otherwise the first lookup, player_view, finds nothing and throws
    // IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view. Lookups search only below source, so an id outside that subtree fails as
   * missing even if it exists elsewhere in the window.
   */
  @UiThread
  public MoviePlayActivity_ViewBinding(MoviePlayActivity target, View source) {
    // Stored before any lookup. If a lookup throws partway, the binding keeps its target, the
    // fields already assigned stay set, and later fields keep whatever values they had.
    this.target = target;

    // findRequiredViewAsType finds the id under source and throws IllegalStateException, quoting
    // the given field text, if the id is absent. It also throws IllegalStateException if the view
    // found is not an instance of the given class. The quoted text only feeds those messages, so
    // it should match the field name for errors to be readable.
    target.player_view = Utils.findRequiredViewAsType(source, R.id.dcZH, "field 'player_view'", StyledPlayerView.class);
    target.rl_control = Utils.findRequiredViewAsType(source, R.id.dkSt, "field 'rl_control'", RelativeLayout.class);
    target.rl_playerview_container = Utils.findRequiredViewAsType(source, R.id.dHMk, "field 'rl_playerview_container'", RelativeLayout.class);
    target.progressCurrentTime = Utils.findRequiredViewAsType(source, R.id.dJtg, "field 'progressCurrentTime'", TextView.class);
    target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.dDKO, "field 'progressSeekBar'", SeekBar.class);
    // Uses a separate id from progressSeekBar, so the activity holds two independent SeekBar
    // instances. Progress updates and listeners reach each bar only if the activity applies them
    // to it.
    target.progressSeekBarPip = Utils.findRequiredViewAsType(source, R.id.dmBx, "field 'progressSeekBarPip'", SeekBar.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.dfXY, "field 'end_time'", TextView.class);
    // ThemeImageView is a project widget. The layout element at this id must be a ThemeImageView
    // or a subclass, not a plain ImageView, or the type check fails at bind time.
    target.iv_screen_da = Utils.findRequiredViewAsType(source, R.id.diAp, "field 'iv_screen_da'", ThemeImageView.class);
    target.ly_screen_da = Utils.findRequiredViewAsType(source, R.id.dbrJ, "field 'ly_screen_da'", LinearLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.deOD, "field 'iv_back'", ImageView.class);
    target.iv_back2 = Utils.findRequiredViewAsType(source, R.id.dfCn, "field 'iv_back2'", ImageView.class);
    target.iv_pip = Utils.findRequiredViewAsType(source, R.id.dGnz, "field 'iv_pip'", ThemeImageView.class);
    target.startOrStop = Utils.findRequiredViewAsType(source, R.id.dIqj, "field 'startOrStop'", ThemeImageView.class);
    target.control_progress_bar = Utils.findRequiredViewAsType(source, R.id.ddKf, "field 'control_progress_bar'", ProgressBar.class);
    target.btn_retry = Utils.findRequiredViewAsType(source, R.id.dEYj, "field 'btn_retry'", Button.class);
    target.tv_title2 = Utils.findRequiredViewAsType(source, R.id.dNuM, "field 'tv_title2'", TextView.class);
    // findRequiredView does the same missing-id check but no type check and returns a plain View.
    // The activity can use these fields only through View methods unless it casts them itself.
    target.view_line = Utils.findRequiredView(source, R.id.dezt, "field 'view_line'");
    target.view_progress_bar = Utils.findRequiredView(source, R.id.dcLf, "field 'view_progress_bar'");
    target.ly_button = Utils.findRequiredViewAsType(source, R.id.dlPu, "field 'ly_button'", LinearLayout.class);
    target.ib_save_favorite = Utils.findRequiredViewAsType(source, R.id.deWD, "field 'ib_save_favorite'", ImageView.class);
    target.ib_rl_share = Utils.findRequiredViewAsType(source, R.id.dkAE, "field 'ib_rl_share'", RelativeLayout.class);
    target.iv_remove_ad = Utils.findRequiredViewAsType(source, R.id.djGV, "field 'iv_remove_ad'", ImageView.class);
    target.ly_ad_top = Utils.findRequiredViewAsType(source, R.id.dGbk, "field 'ly_ad_top'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.dgHS, "field 'iv1'", ThemeImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.dgiI, "field 'iv2'", ThemeImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.dIld, "field 'iv3'", ThemeImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.dgGl, "field 'iv4'", ThemeImageView.class);
    target.tv_prem_title1 = Utils.findRequiredViewAsType(source, R.id.dHUq, "field 'tv_prem_title1'", TextView.class);
    target.tv_prem_title2 = Utils.findRequiredViewAsType(source, R.id.dHvZ, "field 'tv_prem_title2'", TextView.class);
    target.tv_prem_title3 = Utils.findRequiredViewAsType(source, R.id.dHVj, "field 'tv_prem_title3'", TextView.class);
    target.tv_prem_title4 = Utils.findRequiredViewAsType(source, R.id.dHTu, "field 'tv_prem_title4'", TextView.class);
    target.tv_go_rm_ad = Utils.findRequiredViewAsType(source, R.id.djzd, "field 'tv_go_rm_ad'", TextView.class);
    target.tv_price_only = Utils.findRequiredViewAsType(source, R.id.dLMs, "field 'tv_price_only'", TextView.class);
    target.ll_adcontainer = Utils.findRequiredViewAsType(source, R.id.dJZK, "field 'll_adcontainer'", LinearLayout.class);
    target.rl_banner_all = Utils.findRequiredViewAsType(source, R.id.dMzY, "field 'rl_banner_all'", RelativeLayout.class);
    target.iv_banner_close = Utils.findRequiredViewAsType(source, R.id.dJZt, "field 'iv_banner_close'", ImageView.class);
    // Bound as RelativeLayout despite the ll_ prefix: the class argument, not the name, decides
    // what the layout must contain. The same holds for rl_native_all and control_progress_bar2,
    // both bound as LinearLayout. Check the layout XML before changing any field's type here.
    target.ll_ad_stop_view = Utils.findRequiredViewAsType(source, R.id.dfOc, "field 'll_ad_stop_view'", RelativeLayout.class);
    target.iv_native_close = Utils.findRequiredViewAsType(source, R.id.dJuQ, "field 'iv_native_close'", ImageView.class);
    target.ib_rl = Utils.findRequiredViewAsType(source, R.id.degE, "field 'ib_rl'", RelativeLayout.class);
    target.rl_native_all = Utils.findRequiredViewAsType(source, R.id.dKvr, "field 'rl_native_all'", LinearLayout.class);
    // Looked up without a type check, so the element at this id may be any view, and swapping its
    // tag in the layout does not break binding.
    target.player_mask = Utils.findRequiredView(source, R.id.ddFw, "field 'player_mask'");
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.deEp, "field 'tv_subtitle'", TextView.class);
    target.tv_progress_message = Utils.findRequiredViewAsType(source, R.id.dcZS, "field 'tv_progress_message'", TextView.class);
    target.tv_progress_message2 = Utils.findRequiredViewAsType(source, R.id.dHfX, "field 'tv_progress_message2'", TextView.class);
    target.tv_episodes_main = Utils.findRequiredViewAsType(source, R.id.dCPq, "field 'tv_episodes_main'", TextView.class);
    // DownloadTextView is a project widget. The element must be that class or a subclass, not an
    // ordinary TextView.
    target.tv_already_down = Utils.findRequiredViewAsType(source, R.id.dDap, "field 'tv_already_down'", DownloadTextView.class);
    target.control_progress_bar2 = Utils.findRequiredViewAsType(source, R.id.deLt, "field 'control_progress_bar2'", LinearLayout.class);
    // ly_VG and scl are project gesture widgets. Binding only stores references; connecting the
    // two, for example telling the indicator what a gesture changed, is left to the activity.
    target.ly_VG = Utils.findRequiredViewAsType(source, R.id.dePs, "field 'ly_VG'", VideoGestureLayout.class);
    target.scl = Utils.findRequiredViewAsType(source, R.id.dhom, "field 'scl'", CenterIndicatorView.class);
    target.ivScreenLock = Utils.findRequiredViewAsType(source, R.id.dLSt, "field 'ivScreenLock'", ThemeImageView.class);
    target.iv_stop_show = Utils.findRequiredViewAsType(source, R.id.diKG, "field 'iv_stop_show'", ThemeImageView.class);
    target.ib_share = Utils.findRequiredViewAsType(source, R.id.diLd, "field 'ib_share'", ThemeImageView.class);
    // A FrameLayout container. Anything placed into it at runtime is added by the activity, not by
    // this binding.
    target.fl_container_board = Utils.findRequiredViewAsType(source, R.id.dfJD, "field 'fl_container_board'", FrameLayout.class);
    target.view_cover = Utils.findRequiredView(source, R.id.dBgC, "field 'view_cover'");
    target.iv_movie_subtitle = Utils.findRequiredViewAsType(source, R.id.deap, "field 'iv_movie_subtitle'", ThemeImageView.class);
    target.iv_movie_subtitle_line = Utils.findRequiredViewAsType(source, R.id.dGAM, "field 'iv_movie_subtitle_line'", ImageView.class);
    target.tv_up_time = Utils.findRequiredViewAsType(source, R.id.deWX, "field 'tv_up_time'", TextView.class);
    target.ly_sub_submit = Utils.findRequiredViewAsType(source, R.id.dBrL, "field 'ly_sub_submit'", LinearLayout.class);
    target.tv_subscribe = Utils.findRequiredViewAsType(source, R.id.dHkv, "field 'tv_subscribe'", TextView.class);
    target.iv_subscribe = Utils.findRequiredViewAsType(source, R.id.djUE, "field 'iv_subscribe'", ThemeImageView.class);
    target.ic_remind_server = Utils.findRequiredView(source, R.id.dDfC, "field 'ic_remind_server'");
    target.tv_remind_desc = Utils.findRequiredViewAsType(source, R.id.dNPW, "field 'tv_remind_desc'", TextView.class);
    target.tv_remind_click = Utils.findRequiredViewAsType(source, R.id.ddcl, "field 'tv_remind_click'", TextView.class);
    target.iv_remind_server_close = Utils.findRequiredViewAsType(source, R.id.ddue, "field 'iv_remind_server_close'", ImageView.class);
    target.layout_new_remove = Utils.findRequiredViewAsType(source, R.id.dCAD, "field 'layout_new_remove'", RelativeLayout.class);
    target.tv_float_remove = Utils.findRequiredViewAsType(source, R.id.diXa, "field 'tv_float_remove'", TextView.class);
    target.tv_float_txt = Utils.findRequiredViewAsType(source, R.id.dKff, "field 'tv_float_txt'", TextView.class);
    target.tv_float_timer = Utils.findRequiredViewAsType(source, R.id.dndx, "field 'tv_float_timer'", TextView.class);
    target.iv_float_back = Utils.findRequiredViewAsType(source, R.id.djVB, "field 'iv_float_back'", ImageView.class);
    // tv_prem, tv_prem_cast and tv_prem_cast_fake are bound as ImageView whatever their prefixes
    // suggest, so the layout elements at these ids must be image views.
    target.tv_prem = Utils.findRequiredViewAsType(source, R.id.dnRO, "field 'tv_prem'", ImageView.class);
    target.tv_prem_cast = Utils.findRequiredViewAsType(source, R.id.diDB, "field 'tv_prem_cast'", ImageView.class);
    target.tv_prem_cast_fake = Utils.findRequiredViewAsType(source, R.id.difQ, "field 'tv_prem_cast_fake'", ImageView.class);
    target.ib_rl_fake = Utils.findRequiredViewAsType(source, R.id.dFaP, "field 'ib_rl_fake'", RelativeLayout.class);
    target.ib_tv_fake = Utils.findRequiredViewAsType(source, R.id.dmOw, "field 'ib_tv_fake'", ThemeImageView.class);
    target.view_progress_bar_multi_line = Utils.findRequiredView(source, R.id.dmXu, "field 'view_progress_bar_multi_line'");
    // A second time label, seek bar, end-time label and play toggle, each with its own id. Both
    // groups stay bound at the same time, and nothing here mirrors state from one group into the
    // other.
    target.progressCurrentTimeLand = Utils.findRequiredViewAsType(source, R.id.dMJe, "field 'progressCurrentTimeLand'", TextView.class);
    target.progressSeekBarLand = Utils.findRequiredViewAsType(source, R.id.ddqZ, "field 'progressSeekBarLand'", SeekBar.class);
    target.end_time_land = Utils.findRequiredViewAsType(source, R.id.dGSC, "field 'end_time_land'", TextView.class);
    target.startOrStopLand = Utils.findRequiredViewAsType(source, R.id.dIIm, "field 'startOrStopLand'", ThemeImageView.class);
    target.next_player = Utils.findRequiredViewAsType(source, R.id.ddoC, "field 'next_player'", ImageView.class);
    target.tv_x_speed = Utils.findRequiredViewAsType(source, R.id.dATl, "field 'tv_x_speed'", TextView.class);
    target.tv_resolution_land = Utils.findRequiredViewAsType(source, R.id.dDgc, "field 'tv_resolution_land'", TextView.class);
    target.tv_episodes = Utils.findRequiredViewAsType(source, R.id.dfzw, "field 'tv_episodes'", TextView.class);
    target.ly_button_land = Utils.findRequiredViewAsType(source, R.id.dCcO, "field 'ly_button_land'", LinearLayout.class);
    // progress_adjustment is bound as a plain View. The three controls that follow it are checked
    // as ThemeImageView.
    target.progress_adjustment = Utils.findRequiredView(source, R.id.dFhI, "field 'progress_adjustment'");
    target.adj_player_retreat_quickly = Utils.findRequiredViewAsType(source, R.id.dKSO, "field 'adj_player_retreat_quickly'", ThemeImageView.class);
    target.adj_player_state = Utils.findRequiredViewAsType(source, R.id.dhhn, "field 'adj_player_state'", ThemeImageView.class);
    target.adj_player_fast_forward = Utils.findRequiredViewAsType(source, R.id.dawu, "field 'adj_player_fast_forward'", ThemeImageView.class);
    target.tv_play_type = Utils.findRequiredViewAsType(source, R.id.dmSf, "field 'tv_play_type'", TextView.class);
    target.ic_remind_server2 = Utils.findRequiredView(source, R.id.dgZZ, "field 'ic_remind_server2'");
    target.tv_remind_click2 = Utils.findRequiredViewAsType(source, R.id.dEIM, "field 'tv_remind_click2'", TextView.class);
    target.iv_remind_server_close2 = Utils.findRequiredViewAsType(source, R.id.dEcn, "field 'iv_remind_server_close2'", ImageView.class);
    // MarqueeTextView is a project widget. tv_paomadeng and m_comment_q both require that class at
    // their ids.
    target.tv_paomadeng = Utils.findRequiredViewAsType(source, R.id.dBzn, "field 'tv_paomadeng'", MarqueeTextView.class);
    target.tv_playing_speed = Utils.findRequiredViewAsType(source, R.id.dEEp, "field 'tv_playing_speed'", TextView.class);
    target.iv_movie_more = Utils.findRequiredViewAsType(source, R.id.dkQS, "field 'iv_movie_more'", ThemeImageView.class);
    target.iv_vipPlayer_bg = Utils.findRequiredViewAsType(source, R.id.dihH, "field 'iv_vipPlayer_bg'", ThemeImageView.class);
    target.tv_prem_cast_chrome = Utils.findRequiredViewAsType(source, R.id.dcOU, "field 'tv_prem_cast_chrome'", ImageView.class);
    target.ib_tv = Utils.findRequiredViewAsType(source, R.id.dMDI, "field 'ib_tv'", ThemeImageView.class);
    target.ib_chromecast = Utils.findRequiredViewAsType(source, R.id.dDqY, "field 'ib_chromecast'", RelativeLayout.class);
    // Two MediaRouteButton fields come from different ids: this one and media_route_cover_button.
    // They are separate instances, so setup the activity performs on one does not carry over to
    // the other.
    target.mMediaRouteButton = Utils.findRequiredViewAsType(source, R.id.dlKS, "field 'mMediaRouteButton'", MediaRouteButton.class);
    target.rl_chromecast_cover = Utils.findRequiredViewAsType(source, R.id.dayK, "field 'rl_chromecast_cover'", RelativeLayout.class);
    target.tv_play_chromecast = Utils.findRequiredViewAsType(source, R.id.dAZy, "field 'tv_play_chromecast'", TextView.class);
    target.view_chromecast_cover = Utils.findRequiredView(source, R.id.dkFs, "field 'view_chromecast_cover'");
    target.media_route_cover_button = Utils.findRequiredViewAsType(source, R.id.dkfF, "field 'media_route_cover_button'", MediaRouteButton.class);
    target.ly_sub_cc = Utils.findRequiredViewAsType(source, R.id.dLkt, "field 'ly_sub_cc'", LinearLayout.class);
    target.fl_detail_info = Utils.findRequiredViewAsType(source, R.id.dfHP, "field 'fl_detail_info'", FrameLayout.class);
    target.fl_eps_info = Utils.findRequiredViewAsType(source, R.id.dJRs, "field 'fl_eps_info'", FrameLayout.class);
    // Only the RecyclerView reference is stored. Its adapter and layout manager must be set
    // elsewhere before it shows items.
    target.m_detail_rv = Utils.findRequiredViewAsType(source, R.id.ddbn, "field 'm_detail_rv'", RecyclerView.class);
    target.iv_first_in_play = Utils.findRequiredViewAsType(source, R.id.dfrH, "field 'iv_first_in_play'", ThemeImageView.class);
    target.iv_power = Utils.findRequiredViewAsType(source, R.id.dgAr, "field 'iv_power'", ThemeImageView.class);
    target.tv_now_time = Utils.findRequiredViewAsType(source, R.id.dbGz, "field 'tv_now_time'", TextView.class);
    target.ly_power_view = Utils.findRequiredViewAsType(source, R.id.dBbG, "field 'ly_power_view'", LinearLayout.class);
    target.ly_no_dub_view = Utils.findRequiredViewAsType(source, R.id.dmpb, "field 'ly_no_dub_view'", LinearLayout.class);
    target.tv_no_dub_title = Utils.findRequiredViewAsType(source, R.id.dIJO, "field 'tv_no_dub_title'", TextView.class);
    target.tv_no_dub_desc1 = Utils.findRequiredViewAsType(source, R.id.diNm, "field 'tv_no_dub_desc1'", TextView.class);
    target.tv_no_dub_desc2 = Utils.findRequiredViewAsType(source, R.id.diNC, "field 'tv_no_dub_desc2'", TextView.class);
    target.tv_on_dub_more = Utils.findRequiredViewAsType(source, R.id.dHIx, "field 'tv_on_dub_more'", TextView.class);
    target.tv_on_dub_continue = Utils.findRequiredViewAsType(source, R.id.dEdj, "field 'tv_on_dub_continue'", TextView.class);
    target.tv_scale = Utils.findRequiredViewAsType(source, R.id.dHLj, "field 'tv_scale'", TextView.class);
    target.iv_s_top_bg = Utils.findRequiredViewAsType(source, R.id.dipj, "field 'iv_s_top_bg'", ThemeImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dCEv, "field 'mTabLayout'", TabLayout.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.dGef, "field 'tv_comment_count'", TextView.class);
    // Stores the SmartRefreshLayout and, on the next line, its footer as independent references
    // found by their own ids. Refresh or load-more listeners still have to be attached by the
    // activity.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.deje, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.smfooter = Utils.findRequiredViewAsType(source, R.id.dJyR, "field 'smfooter'", AppClassicsFooter.class);
    target.fl_comment_btn = Utils.findRequiredViewAsType(source, R.id.dDyd, "field 'fl_comment_btn'", LinearLayout.class);
    target.m_comment_q = Utils.findRequiredViewAsType(source, R.id.dnsI, "field 'm_comment_q'", MarqueeTextView.class);
    target.iv_comment_header = Utils.findRequiredViewAsType(source, R.id.dfej, "field 'iv_comment_header'", ImageView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.dHmU, "field 'll_container'", LinearLayout.class);
    target.iv_show_comment = Utils.findRequiredViewAsType(source, R.id.dHCI, "field 'iv_show_comment'", ThemeImageView.class);
    target.h_comment_layout = Utils.findRequiredViewAsType(source, R.id.dddo, "field 'h_comment_layout'", FrameLayout.class);
    target.tv_h_comment_count = Utils.findRequiredViewAsType(source, R.id.dhqf, "field 'tv_h_comment_count'", TextView.class);
    target.tv_h_current_text = Utils.findRequiredViewAsType(source, R.id.dLZc, "field 'tv_h_current_text'", TextView.class);
    target.fl_h_c = Utils.findRequiredViewAsType(source, R.id.ddkx, "field 'fl_h_c'", FrameLayout.class);
    target.tv_remind_click3 = Utils.findRequiredViewAsType(source, R.id.dEHv, "field 'tv_remind_click3'", TextView.class);
    target.tv_remind_click3_1 = Utils.findRequiredViewAsType(source, R.id.dIdk, "field 'tv_remind_click3_1'", TextView.class);
    target.ic_remind_server3 = Utils.findRequiredView(source, R.id.dnbY, "field 'ic_remind_server3'");
    target.tv_pm_context = Utils.findRequiredViewAsType(source, R.id.dbge, "field 'tv_pm_context'", TextView.class);
    // GifImageView comes from the android-gif-drawable library. The element at this id must be
    // that class or a subclass, or binding fails.
    target.iv_center4 = Utils.findRequiredViewAsType(source, R.id.dNlO, "field 'iv_center4'", GifImageView.class);
    target.rl_botton_view = Utils.findRequiredViewAsType(source, R.id.ddWG, "field 'rl_botton_view'", RelativeLayout.class);
    target.iv_botton_close = Utils.findRequiredViewAsType(source, R.id.dmRH, "field 'iv_botton_close'", ThemeImageView.class);
    target.ly_bottom_prem_link = Utils.findRequiredViewAsType(source, R.id.dAgk, "field 'ly_bottom_prem_link'", RelativeLayout.class);
    target.ly_top_icon_all_view = Utils.findRequiredViewAsType(source, R.id.dbqN, "field 'ly_top_icon_all_view'", LinearLayout.class);
    // Last lookup. Only when the constructor reaches the end without throwing are all fields set,
    // and only then may the activity rely on any of them being non-null.
    target.tv_vpn_show_desc = Utils.findRequiredViewAsType(source, R.id.dGlX, "field 'tv_vpn_show_desc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because the field is cleared just below, before the view fields are
    // nulled through this reference.
    MoviePlayActivity target = this.target;
    // this.target is null only after an earlier unbind has run, so a repeated call fails here
    // before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as spent before the fields are cleared, so any later unbind call is
    // rejected.
    this.target = null;

    // Nulls the same fields the constructor assigned, in the same order, so the activity stops
    // referencing the view tree. After this, activity code that runs late, such as a delayed
    // callback, sees null in every one of these fields and must check for it. Any binding added to
    // the constructor needs a matching line here, or that view stays referenced.
    target.player_view = null;
    target.rl_control = null;
    target.rl_playerview_container = null;
    target.progressCurrentTime = null;
    target.progressSeekBar = null;
    target.progressSeekBarPip = null;
    target.end_time = null;
    target.iv_screen_da = null;
    target.ly_screen_da = null;
    target.iv_back = null;
    target.iv_back2 = null;
    target.iv_pip = null;
    target.startOrStop = null;
    target.control_progress_bar = null;
    target.btn_retry = null;
    target.tv_title2 = null;
    target.view_line = null;
    target.view_progress_bar = null;
    target.ly_button = null;
    target.ib_save_favorite = null;
    target.ib_rl_share = null;
    target.iv_remove_ad = null;
    target.ly_ad_top = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.tv_prem_title1 = null;
    target.tv_prem_title2 = null;
    target.tv_prem_title3 = null;
    target.tv_prem_title4 = null;
    target.tv_go_rm_ad = null;
    target.tv_price_only = null;
    target.ll_adcontainer = null;
    target.rl_banner_all = null;
    target.iv_banner_close = null;
    target.ll_ad_stop_view = null;
    target.iv_native_close = null;
    target.ib_rl = null;
    target.rl_native_all = null;
    target.player_mask = null;
    target.tv_subtitle = null;
    target.tv_progress_message = null;
    target.tv_progress_message2 = null;
    target.tv_episodes_main = null;
    target.tv_already_down = null;
    target.control_progress_bar2 = null;
    target.ly_VG = null;
    target.scl = null;
    target.ivScreenLock = null;
    target.iv_stop_show = null;
    target.ib_share = null;
    target.fl_container_board = null;
    target.view_cover = null;
    target.iv_movie_subtitle = null;
    target.iv_movie_subtitle_line = null;
    target.tv_up_time = null;
    target.ly_sub_submit = null;
    target.tv_subscribe = null;
    target.iv_subscribe = null;
    target.ic_remind_server = null;
    target.tv_remind_desc = null;
    target.tv_remind_click = null;
    target.iv_remind_server_close = null;
    target.layout_new_remove = null;
    target.tv_float_remove = null;
    target.tv_float_txt = null;
    target.tv_float_timer = null;
    target.iv_float_back = null;
    target.tv_prem = null;
    target.tv_prem_cast = null;
    target.tv_prem_cast_fake = null;
    target.ib_rl_fake = null;
    target.ib_tv_fake = null;
    // view_progress_bar_multi_line was bound as a plain View. Clearing it works the same as for
    // typed fields, since only the activity's field is touched.
    target.view_progress_bar_multi_line = null;
    target.progressCurrentTimeLand = null;
    target.progressSeekBarLand = null;
    target.end_time_land = null;
    target.startOrStopLand = null;
    target.next_player = null;
    target.tv_x_speed = null;
    target.tv_resolution_land = null;
    target.tv_episodes = null;
    target.ly_button_land = null;
    target.progress_adjustment = null;
    target.adj_player_retreat_quickly = null;
    target.adj_player_state = null;
    target.adj_player_fast_forward = null;
    target.tv_play_type = null;
    target.ic_remind_server2 = null;
    target.tv_remind_click2 = null;
    target.iv_remind_server_close2 = null;
    target.tv_paomadeng = null;
    target.tv_playing_speed = null;
    target.iv_movie_more = null;
    target.iv_vipPlayer_bg = null;
    target.tv_prem_cast_chrome = null;
    target.ib_tv = null;
    target.ib_chromecast = null;
    // Clears the activity's reference to each route button only. Any state already set on the
    // button objects stays with them.
    target.mMediaRouteButton = null;
    target.rl_chromecast_cover = null;
    target.tv_play_chromecast = null;
    target.view_chromecast_cover = null;
    target.media_route_cover_button = null;
    target.ly_sub_cc = null;
    target.fl_detail_info = null;
    target.fl_eps_info = null;
    target.m_detail_rv = null;
    target.iv_first_in_play = null;
    target.iv_power = null;
    target.tv_now_time = null;
    target.ly_power_view = null;
    target.ly_no_dub_view = null;
    target.tv_no_dub_title = null;
    target.tv_no_dub_desc1 = null;
    target.tv_no_dub_desc2 = null;
    target.tv_on_dub_more = null;
    target.tv_on_dub_continue = null;
    target.tv_scale = null;
    target.iv_s_top_bg = null;
    target.mTabLayout = null;
    target.tv_comment_count = null;
    target.smartRefreshLayout = null;
    target.smfooter = null;
    target.fl_comment_btn = null;
    target.m_comment_q = null;
    target.iv_comment_header = null;
    target.ll_container = null;
    target.iv_show_comment = null;
    target.h_comment_layout = null;
    target.tv_h_comment_count = null;
    target.tv_h_current_text = null;
    target.fl_h_c = null;
    target.tv_remind_click3 = null;
    target.tv_remind_click3_1 = null;
    target.ic_remind_server3 = null;
    target.tv_pm_context = null;
    target.iv_center4 = null;
    target.rl_botton_view = null;
    target.iv_botton_close = null;
    target.ly_bottom_prem_link = null;
    target.ly_top_icon_all_view = null;
    // Last field cleared. The views themselves are left untouched, so listeners or state the
    // activity attached to them remain on those objects.
    target.tv_vpn_show_desc = null;
  }
}
