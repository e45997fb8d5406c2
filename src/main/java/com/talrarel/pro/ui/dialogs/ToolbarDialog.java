/*
 * Presents an options panel for one item with download, download and play, favorite and ad
 * removal; each option is passed to a ToolbarListener, then the dialog dismisses. layoutMode
 * chooses both the layout resource and the window geometry. Mode 1 gives a full-width panel that
 * slides up from the bottom. Any other value gives a full-window panel anchored right, with a
 * content column a third of the screen wide and an MREC ad with a close icon. Favorite state comes
 * from MovieDataManager2 for itemId, premium tags from AppState and two stored counters. Every
 * dismiss pauses the MREC and calls onCancel.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.talrarel.pro.R;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.AdUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.StringResources;

public class ToolbarDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dmEJ)
    LinearLayout ly_all_view;
    @BindView(R.id.dCmZ)
    LinearLayout ly_remove_ad;
    @BindView(R.id.dIld)
    ThemeImageView iconRemoveAds;
    @BindView(R.id.dKXo)
    TextView tv_remove_ads_prem_cast;
    @BindView(R.id.daQh)
    TextView tv_dialog_remove;
    @BindView(R.id.dmtl)
    LinearLayout ly_download;
    @BindView(R.id.dgiI)
    ThemeImageView iconPlay;
    @BindView(R.id.dFds)
    TextView tv_dialog_download_prem_cast;
    @BindView(R.id.dInE)
    TextView tv_download;
    @BindView(R.id.dgHS)
    ThemeImageView iconDownload;
    @BindView(R.id.dboy)
    LinearLayout ly_downlaod_and_play;
    @BindView(R.id.dCjD)
    TextView tv_dialog_downlaod_and_play_prem_cast;
    @BindView(R.id.dffs)
    TextView tv_downlaod_and_play;
    @BindView(R.id.dfOB)
    LinearLayout ly_favorite;
    @BindView(R.id.deWD)
    ThemeImageView ib_save_favorite;
    @BindView(R.id.dkyU)
    TextView tv_dialog_favorite;
    @BindView(R.id.dJEp)
    RelativeLayout ll_ad_view;
    @BindView(R.id.dJuQ)
    ImageView iv_native_close;

    /**
     * Supplied by the constructor and used without null checks by every option click and by
     * dismiss, so it must not be null.
     */
    private ToolbarListener listener;
    private String itemId;
    private int screenWidthMode;
    private Activity activity;
    private int layoutMode;

    public ToolbarDialog(Context context, ToolbarListener listener, int widthMode, int maxDesign, String id, boolean z) {
        super(context, R.style.NoBackGroundDialog);
        mContext = context;
        this.listener = listener;
        layoutMode = widthMode;
        screenWidthMode = maxDesign;
        this.itemId = id;
    }

    public interface ToolbarListener {
        void onRemoveAds();
        void onFavorite();
        void onDownload();
        void onDownloadAndPlay();
        void onCancel();
    }

    @Override
    public int getLayoutResId() {
        // Any value other than 1 selects the side layout, which matches the else branch in
        // onCreate.
        if (layoutMode != 1) {
            return R.layout.y5welcomed_masks;
        }
        return R.layout.c0billows_bounces;
    }

    @Override
    public void refreshTexts() {
        tv_download.setText(StringResources.getInstance().getString(137));
        tv_downlaod_and_play.setText(StringResources.getInstance().getString(803));
        tv_dialog_remove.setText(StringResources.getInstance().getString(671));
        tv_dialog_favorite.setText(StringResources.getInstance().getString(615));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupClickListeners();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        // The root view's own layout params give the bottom panel its height and, in the side
        // mode, take its reduced width.
        ViewGroup.LayoutParams layoutParams = ly_all_view.getLayoutParams();

        if (layoutMode == 1) {
            // Mode 1: the window is as wide as the screen and as tall as the layout root's
            // declared height, pinned to the bottom.
            params.width = ScreenUtil.getScreenWidth(mContext);
            params.height = layoutParams.height;
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.buttom_to_up);
        } else {
            // Other modes: the window fills its parent and slides in from the right; only the
            // inner column is narrowed further down.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.RIGHT);
            window.setWindowAnimations(R.style.right_to_left);
        }
        // Changes to the params take effect only through setAttributes, so they are written back
        // once both branches have set width and height.
        window.setAttributes(params);

        if (layoutMode != 1) {
            // Integer division: on a 1080 px wide screen the column is 360 px, and the rest of the
            // full-window dialog lies outside it.
            layoutParams.width = ScreenUtil.getScreenWidth(mContext) / 3;
            ly_all_view.setLayoutParams(layoutParams);

            // The close icon opens a confirmation dialog sized to the ad container; only when its
            // callback runs are the icon and the ad hidden and the MREC paused.
            iv_native_close.setOnClickListener(view -> {
                AdUtils.showCloseAdDialog(mContext, ll_ad_view, ll_ad_view.getWidth(), ll_ad_view.getHeight(), v -> {
                    iv_native_close.setVisibility(View.GONE);
                    ll_ad_view.setVisibility(View.GONE);
                    BannerAdManager.getInstance().pauseMrec();
                });
            });

            // The MREC is requested only in the side mode; the bottom layout takes no ad request
            // here.
            BannerAdManager.getInstance().showMrec(ll_ad_view, (Activity) mContext, new MaxAdViewAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                    // The load callback can arrive after the view fields have been nulled by
                    // unbinding, so both are checked before they are shown.
                    if (iv_native_close != null && ll_ad_view != null) {
                        iv_native_close.setVisibility(View.VISIBLE);
                        ll_ad_view.setVisibility(View.VISIBLE);
                    }
                }

                // No other ad event is handled; after a failed load the container keeps whatever
                // visibility it had.
                @Override
                public void onAdLoadFailed(String s, MaxError maxError) {
                }

                @Override
                public void onAdClicked(MaxAd ad) {
                }

                @Override
                public void onAdDisplayed(MaxAd ad) {
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                }

                @Override
                public void onAdExpanded(MaxAd ad) {
                }

                @Override
                public void onAdCollapsed(MaxAd ad) {
                }
            });

            // If the container is already visible when the request is made, the close icon is
            // shown at once instead of waiting for onAdLoaded.
            if (ll_ad_view.getVisibility() == View.VISIBLE) {
                iv_native_close.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setupClickListeners() {
        iconDownload.setMyImageDrawable(284);
        iconRemoveAds.setMyImageDrawable(313);
        iconPlay.setMyImageDrawable(292);

        // Each option calls its listener method and then dismiss, which in turn calls onCancel, so
        // the host gets the option callback followed by onCancel.
        ly_download.setOnClickListener(view -> {
            listener.onDownload();
            dismiss();
        });

        ly_downlaod_and_play.setOnClickListener(view -> {
            listener.onDownloadAndPlay();
            dismiss();
        });

        ly_remove_ad.setOnClickListener(view -> {
            listener.onRemoveAds();
            dismiss();
        });

        ly_favorite.setOnClickListener(view -> {
            listener.onFavorite();
            dismiss();
        });

        // Icon and label show whether itemId is in the collection at creation time; tapping
        // favorite does not refresh them, since the dialog closes.
        if (MovieDataManager2.getInstance().isInCollection(this.itemId)) {
            ib_save_favorite.setMyImageDrawable(300);
            tv_dialog_favorite.setText(StringResources.getInstance().getString(648));
        } else {
            ib_save_favorite.setMyImageDrawable(273);
            tv_dialog_favorite.setText(StringResources.getInstance().getString(615));
        }

        updatePremiumVisibility(AppState.getInstance().hasPaidFlags());
        // All three premium tags share the same string.
        tv_dialog_downlaod_and_play_prem_cast.setText(StringResources.getInstance().getString(256));
        tv_dialog_download_prem_cast.setText(StringResources.getInstance().getString(256));
        tv_remove_ads_prem_cast.setText(StringResources.getInstance().getString(256));
    }

    private void updatePremiumVisibility(boolean isPremium) {
        ly_remove_ad.setVisibility(View.VISIBLE);

        // Paying users see every premium tag and lose the remove-ads row.
        if (isPremium) {
            tv_remove_ads_prem_cast.setVisibility(View.VISIBLE);
            tv_dialog_download_prem_cast.setVisibility(View.VISIBLE);
            tv_dialog_downlaod_and_play_prem_cast.setVisibility(View.VISIBLE);
            ly_remove_ad.setVisibility(View.GONE);
        } else {
            ly_remove_ad.setVisibility(View.VISIBLE);

            // Both counters default to 3 when unset, so both tags show at first; a stored 2 hides
            // the matching tag, and 3 or more shows it. Stored values must be Integers for the
            // casts to succeed.
            int cacheTipsCount = (int) SpCache.getSpValue(ResourceUtil.getAppContext(), PrefKeys.DOWNLOAD_COUNT, 3);
            int downloadPlayTipsCount = (int) SpCache.getSpValue(ResourceUtil.getAppContext(), PrefKeys.DOWNLOAD_AND_PLAY_COUNT, 3);

            if (downloadPlayTipsCount < 3) {
                tv_dialog_downlaod_and_play_prem_cast.setVisibility(View.GONE);
            } else {
                tv_dialog_downlaod_and_play_prem_cast.setVisibility(View.VISIBLE);
            }

            if (cacheTipsCount < 3) {
                tv_dialog_download_prem_cast.setVisibility(View.GONE);
            } else {
                tv_dialog_download_prem_cast.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void show() {
        // mContext must be an Activity; a finishing one is skipped so that no window is added to
        // it.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Runs on every dismissal, including those from option taps, so the MREC is paused and
        // onCancel is called each time.
        super.dismiss();
        BannerAdManager.getInstance().pauseMrec();
        listener.onCancel();
    }

    // Consumes every key event delivered to the dialog.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
