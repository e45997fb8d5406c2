/*
 * Builds the app's promotional popups: a resume mask, two premium upsells capped by AppState
 * counters, two ad popups and a two-choice buffering popup. Each method returns early for a
 * missing or finishing Activity, inflates a layout, wraps it in a CenteredPopup and fills its
 * texts from StringResources by number. Its click listeners report an event through EventReporter
 * and dismiss the popup. The ad and buffering popups read the AdInfo from AppState and build share
 * links through AppShareUtils, and showAdPopup also records its source in a static field that its
 * listeners read back.
 */
package com.talrarel.pro.util.chromecast;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.ui.activity.PremiumActivity;
import com.talrarel.pro.ui.popwindow.CenteredPopup;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;

public class PromoPopups {

    /**
     * showAdPopup sets this to "1" or "3", but only when AdInfo exists. Otherwise it keeps the
     * value from the previous call ("" at first), and that value goes into the reports and links.
     */
    private static String source = "";

    /**
     * showAdPopup's listeners and timer read this when they fire, so a later showAdPopup call that
     * changes source also changes what an earlier, still open popup reports.
     */
    static String getSource() {
        return source;
    }

    /**
     * Optional hook for showAdPopup. It runs only when the exit icon is tapped, not on the OK
     * button or the timed close.
     */
    public interface PopupCloser {
        void close();
    }

    /**
     * Skipped for users with paid flags. Otherwise shows a mask with three tappable views, and
     * each one reports its own action under display event 21 before dismissing.
     */
    public static void showResumeMask(Activity activity) {
        if (AppState.getInstance().hasPaidFlags())
            return;

        if (activity == null || activity.isFinishing())
            return;

        // Stored before the view is built, so every call that passes the guards updates this time.
        PreferenceUtils.putLong2(App.getAppContext(), PrefKeys.KEY_RESUME_MASK_TIME, System.currentTimeMillis());

        View contentView = LayoutInflater.from(activity).inflate(R.layout.o4resume_mask, null);
        CenteredPopup startFeePopup = new CenteredPopup(contentView, null);
        final PopupWindow popup = startFeePopup.getPopupWindow();


        TextView txt_confirm = (TextView) contentView.findViewById(R.id.dgjy);
        ThemeImageView btn_exit_app = (ThemeImageView) contentView.findViewById(R.id.dnzO);
        ThemeImageView secondaryIcon = (ThemeImageView) contentView.findViewById(R.id.dBPI);
        ThemeImageView tertiaryIcon = (ThemeImageView) contentView.findViewById(R.id.dlaw);

        btn_exit_app.setMyImageDrawable(132);
        secondaryIcon.setMyImageDrawable(130);
        tertiaryIcon.setMyImageDrawable(55);

        TextView txt_message = (TextView) contentView.findViewById(R.id.dkRn);
        TextView txtContactApp = (TextView) contentView.findViewById(R.id.dDHz);

        txt_confirm.setText(StringResources.getInstance().getString(1279));
        txt_message.setText(StringResources.getInstance().getString(1280));
        txtContactApp.setText(StringResources.getInstance().getString(1267));

        // The exit icon only reports and dismisses. The other two views also navigate before
        // dismissing: one to the main task, the other to PremiumActivity with 30.
        btn_exit_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportActionEvent(2, 21);
                popup.dismiss();
            }
        });

        txt_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportActionEvent(12, 21);
                ActivityNavigator.openMainTask(activity);
                popup.dismiss();
            }
        });

        txtContactApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportActionEvent(5, 21);
                PremiumActivity.startActivity(activity, 30);
                popup.dismiss();
            }
        });
        EventReporter.reportDisplayEvent(21);
    }

    /**
     * Upsell shown at most three times. It is skipped for paid flags or when isTypeZero is true.
     * It shares its layout and flow with showPremiumTrial but uses counter G, reports display
     * event 15 and passes 20 to PremiumActivity.
     */
    public static void showPremiumNudge(Activity context) {
        if (AppState.getInstance().hasPaidFlags())
            return;
        if (AppState.getInstance().isTypeZero())
            return;
        if (context == null || context.isFinishing())
            return;

        // The counter is read before the increment and is incremented on every call that passes
        // the guards, even one that then returns. The first three calls see 0, 1 and 2 and show;
        // the fourth sees 3 and returns.
        int count = AppState.getInstance().getCountG();
        AppState.getInstance().incrementCountG();

        if (count > 2) return;
        EventReporter.reportDisplayEvent(15);

        View contentView = LayoutInflater.from(context).inflate(R.layout.g6tempers_keywords, null);
        CenteredPopup startFeePopup = new CenteredPopup(contentView, null);
        final PopupWindow popup = startFeePopup.getPopupWindow();


        TextView txt_confirm = (TextView) contentView.findViewById(R.id.dgjy);
        TextView btn_exit_app = (TextView) contentView.findViewById(R.id.dMVr);
        LinearLayout layoutNmax = (LinearLayout) contentView.findViewById(R.id.dnvJ);
        TextView txt_message = (TextView) contentView.findViewById(R.id.dAIE);
        TextView txtContactApp = (TextView) contentView.findViewById(R.id.dEqp);
        txtContactApp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The number appended to text 800 counts down the shows left: 2 on the first show, then 1,
        // then 0 on the third.
        txt_confirm.setText(StringResources.getInstance().getString(800) + (2 - count));
        btn_exit_app.setText(StringResources.getInstance().getString(934));
        txt_message.setText(ResourceUtil.getString(R.string.Get_Premium));

        // Tapping the layoutNmax area opens PremiumActivity. Tapping non-clickable parts of the
        // content view reports action 6 and only dismisses.
        layoutNmax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportActionEvent(5, 15);
                PremiumActivity.startActivity(context, 20);
                popup.dismiss();
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportActionEvent(6, 15);
                popup.dismiss();
            }
        });
        // The underlined text dismisses first and then reports action 2, the reverse of the other
        // listeners' order.
        txtContactApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                EventReporter.reportActionEvent(2, 15);
            }
        });
    }

    /**
     * Ad popup for the AdInfo held by AppState. adType 1 selects text 1796 and source "1"; any
     * other value selects text 1792 and source "3". The OK button opens a short share link built
     * with "5" and the source. If the popup is still open after five seconds, it opens the same
     * link by itself and closes.
     */
    public static void showAdPopup(Activity context, int adType, final PopupCloser closer) {
        if (context == null || context.isFinishing())
            return;

        // Clears App.ready as the popup is built; no method here sets it back.
        App.ready = false;
        View contentView = LayoutInflater.from(context).inflate(R.layout.m3footer_bounces, null);
        CenteredPopup startFeePopup = new CenteredPopup(contentView, null);
        final PopupWindow popup = startFeePopup.getPopupWindow();

        final View btnOk = contentView.findViewById(R.id.dJBf);
        TextView txt_message = (TextView) contentView.findViewById(R.id.dHam);
        final AdInfo authInfo = AppState.getInstance().getAuthInfo();
        TextView panel_interval = (TextView) contentView.findViewById(R.id.dkYf);
        ThemeImageView ppRef = (ThemeImageView) contentView.findViewById(R.id.dedF);
        ThemeImageView btn_exit_app = (ThemeImageView) contentView.findViewById(R.id.dnzO);

        // With no AdInfo, the texts and logo stay as inflated, source keeps its old value, and
        // neither the OK button nor the timer opens a link.
        if (authInfo != null) {
            if (adType == 1) {
                source = "1";
                txt_message.setText(TextFormatter.format(StringResources.getInstance().getString(1796), authInfo.name));
            } else {
                source = "3";
                txt_message.setText(TextFormatter.format(StringResources.getInstance().getString(1792), authInfo.name));
            }
            panel_interval.setText(TextFormatter.format(StringResources.getInstance().getString(1694), authInfo.name));
            ImageLoader.loadUrlAsBitmapWithPlaceholder(context, ppRef, authInfo.logo);
        }

        EventReporter.reportSourceEvent(source);

        // This is the only path that calls closer. It reports "2" with the current source.
        btn_exit_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closer != null) {
                    closer.close();
                }
                EventReporter.reportNamedPair("2", getSource());
                popup.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (authInfo != null) {
                    EventReporter.reportNamedPair("1", getSource());
                    StorageUtils.openUri(context, AppShareUtils.buildShareLinkShort(authInfo.l1, authInfo.bundleid, "5", authInfo.l2, getSource()));
                }
                popup.dismiss();
            }
        });
        // The Handler is bound to the calling thread's Looper, so this method must be called from
        // a thread that has one, normally the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both checks use isShowing, so once a tap has dismissed the popup the timer does
                // nothing. If the popup is still up after 5000 ms, the timer reports "1", opens
                // the link and closes it, as a tap on OK would.
                if (authInfo != null && popup.isShowing()) {
                    EventReporter.reportNamedPair("1", getSource());
                    StorageUtils.openUri(context, AppShareUtils.buildShareLinkShort(authInfo.l1, authInfo.bundleid, "5", authInfo.l2, getSource()));
                }
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }
        }, 5 * 1000);

        // Reported once for each popup built, before any user action.
        EventReporter.reportHybridEvent("2");
    }


    /**
     * Ad popup built from a message. roomId is shown as the message text, and msg is loaded as an
     * image URL into two views. The OK button or the five-second timer opens a full share link
     * with "1", carrying jid, serverId, roomId, senderAvt and isFlash. The decline button only
     * reports and dismisses. This method does not touch the static source.
     */
    public static void showPromoPopup(Activity context, String jid, String roomId, String serverId, String senderAvt, String isFlash, String msg) {
        if (context == null || context.isFinishing())
            return;

        App.ready = false;
        View contentView = LayoutInflater.from(context).inflate(R.layout.t18border_color, null);
        CenteredPopup startFeePopup = new CenteredPopup(contentView, null);
        final PopupWindow popup = startFeePopup.getPopupWindow();

        final View btnOk = contentView.findViewById(R.id.dJBf);
        TextView txt_controller = (TextView) contentView.findViewById(R.id.dezM);
        txt_controller.setText(StringResources.getInstance().getString(1864));
        txt_controller.setVisibility(View.VISIBLE);
        TextView txt_message = (TextView) contentView.findViewById(R.id.dHam);
        final AdInfo authInfo = AppState.getInstance().getAuthInfo();
        TextView panel_interval = (TextView) contentView.findViewById(R.id.dkYf);
        ThemeImageView img_btn_enter = (ThemeImageView) contentView.findViewById(R.id.dlzr);
        ThemeImageView img_post_delay = (ThemeImageView) contentView.findViewById(R.id.dIpt);
        ThemeImageView img_post_player = (ThemeImageView) contentView.findViewById(R.id.dKfN);
        ThemeImageView img_arr_down = (ThemeImageView) contentView.findViewById(R.id.deGB);
        ThemeImageView ppRef = (ThemeImageView) contentView.findViewById(R.id.dedF);
        AppCompatImageView auth_logo = (ThemeImageView) contentView.findViewById(R.id.dliw);
        TextView txt_name = (TextView) contentView.findViewById(R.id.dblZ);
        TextView txt_auth_name = (TextView) contentView.findViewById(R.id.daXk);
        TextView btn_exit_app = (TextView) contentView.findViewById(R.id.dJWs);

        btn_exit_app.setText(StringResources.getInstance().getString(1859));
        txt_name.setText(ResourceUtil.getString(R.string.app_name));
        // Without AdInfo, the name, message, panel text and images stay as inflated, and neither
        // OK nor the timer opens a link.
        if (authInfo != null) {
            String name = authInfo.name;
            String mess = StringResources.getInstance().getString(1772);
            String data = TextFormatter.format(mess, name);
            txt_auth_name.setText(authInfo.name);
            txt_message.setText(roomId);
            panel_interval.setText(StringResources.getInstance().getString(1866));

            ImageLoader.loadUrlAsBitmapWithPlaceholder(context, ppRef, authInfo.logo);
            ImageLoader.loadUrlAsBitmapWithPlaceholder(context, img_btn_enter, msg);
            ImageLoader.loadUrlAsBitmapWithPlaceholder(context, img_post_delay, msg);
            auth_logo.setImageDrawable(ResourceUtil.getDrawable(R.mipmap.y24publish_hangman));
            img_arr_down.setMyImageDrawable(376);
            img_post_player.setMyImageDrawable(372);
        }

        TextView btn_exit_non = (TextView) contentView.findViewById(R.id.dDHO);
        btn_exit_non.setText(StringResources.getInstance().getString(1868));
        // Decline reports ("2", "2") and dismisses; it opens nothing.
        btn_exit_non.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportTwoText("2", "2");
                popup.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (authInfo != null) {
                    StorageUtils.openUri(context, AppShareUtils.buildShareLinkFull(authInfo.l1, authInfo.bundleid, "1", authInfo.l2, jid, serverId, roomId, senderAvt, isFlash));
                }

                popup.dismiss();
            }
        });
        // Same delayed close as showAdPopup: after 5000 ms, if the popup is still showing, it
        // opens the full link when AdInfo exists and then dismisses.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (authInfo != null && popup.isShowing()) {
                    StorageUtils.openUri(context, AppShareUtils.buildShareLinkFull(authInfo.l1, authInfo.bundleid, "1", authInfo.l2, jid, serverId, roomId, senderAvt, isFlash));
                }
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }
        }, 5 * 1000);

        EventReporter.reportHybridEvent("2");
    }

    /**
     * Second capped upsell, with the same flow as showPremiumNudge. It is counted by counter H,
     * reports display event 6, uses text 794 and passes 17 to PremiumActivity. The two counters
     * are independent, so each popup can show three times.
     */
    public static void showPremiumTrial(final Activity activity) {
        if (AppState.getInstance().hasPaidFlags())
            return;
        if (AppState.getInstance().isTypeZero())
            return;
        if (activity == null || activity.isFinishing())
            return;

        // Read, then incremented: the first three passing calls see 0, 1 and 2 and show, and later
        // calls return after incrementing.
        int count = AppState.getInstance().getCountH();
        AppState.getInstance().incrementCountH();

        if (count > 2) return;
        EventReporter.reportDisplayEvent(6);

        View contentView = LayoutInflater.from(activity).inflate(R.layout.g6tempers_keywords, null);
        CenteredPopup startFeePopup = new CenteredPopup(contentView, null);
        final PopupWindow popup = startFeePopup.getPopupWindow();


        TextView txt_confirm = (TextView) contentView.findViewById(R.id.dgjy);
        TextView btn_exit_app = (TextView) contentView.findViewById(R.id.dMVr);
        LinearLayout layoutNmax = (LinearLayout) contentView.findViewById(R.id.dnvJ);
        TextView txt_message = (TextView) contentView.findViewById(R.id.dAIE);
        TextView txtContactApp = (TextView) contentView.findViewById(R.id.dEqp);
        txtContactApp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Appends the shows left, 2 - count: 2, then 1, then 0.
        txt_confirm.setText(StringResources.getInstance().getString(800) + (2 - count));
        btn_exit_app.setText(StringResources.getInstance().getString(794));
        txt_message.setText(ResourceUtil.getString(R.string.Get_Premium));

        layoutNmax.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportActionEvent(5, 6);
                PremiumActivity.startActivity(activity, 17);
                popup.dismiss();
            }
        });
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventReporter.reportActionEvent(6, 6);
                popup.dismiss();
            }
        });
        txtContactApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                EventReporter.reportActionEvent(2, 6);
            }
        });
    }

    /**
     * Used by showBufferingPopup. The two action methods run on button taps. onDismissed runs on
     * every dismissal with 0 (no button), 1 (primary) or 2 (secondary).
     */
    public interface PopupActionCallback {
        void onPrimaryAction();
        void onSecondaryAction();
        void onDismissed(int action);
    }

    /**
     * Two-choice popup for the AdInfo's app. The content view's tag remembers which button closed
     * it, so the dismiss listener can tell the callback. The primary button also opens a short
     * share link with an empty source. Unlike the ad popups, this one has no timer and no exit
     * icon.
     */
    public static void showBufferingPopup(final Activity activity, final PopupActionCallback callback) {
        if (activity == null || activity.isFinishing())
            return;

        App.ready = false;
        final View contentView = LayoutInflater.from(activity).inflate(R.layout.r18buffering_generous, null);
        // 0 means the popup closed without a button. The button listeners change the tag to 1 or 2
        // before dismissing, so the dismiss listener reads the final value.
        contentView.setTag(0);
        CenteredPopup startFeePopup = new CenteredPopup(contentView, null);
        final PopupWindow popup = startFeePopup.getPopupWindow();

        final View btnOk = contentView.findViewById(R.id.dJBf);
        TextView txt_message = (TextView) contentView.findViewById(R.id.dHam);
        final AdInfo authInfo = AppState.getInstance().getAuthInfo();
        ThemeImageView ppRef = (ThemeImageView) contentView.findViewById(R.id.dedF);
        ThemeImageView material_ic_cancel_small = (ThemeImageView) contentView.findViewById(R.id.dJYI);
        ThemeImageView material_ic_check_small = (ThemeImageView) contentView.findViewById(R.id.dKjO);
        TextView text_button_text = (TextView) contentView.findViewById(R.id.dMNB);
        TextView save = (TextView) contentView.findViewById(R.id.dEMQ);
        RelativeLayout panelPause = (RelativeLayout) contentView.findViewById(R.id.dDrG);
        RelativeLayout buttonDelete = (RelativeLayout) contentView.findViewById(R.id.dnTU);

        material_ic_cancel_small.setMyImageDrawable(366);
        material_ic_check_small.setMyImageDrawable(365);
        text_button_text.setText(StringResources.getInstance().getString(1816));
        save.setText(StringResources.getInstance().getString(1817));
        if (authInfo != null) {
            String name = authInfo.name;
            txt_message.setText(TextFormatter.format(StringResources.getInstance().getString(1815), name));
            ImageLoader.loadUrlAsBitmapWithPlaceholder(activity, ppRef, authInfo.logo);
        }

        // Runs on any dismissal, including those the two buttons trigger. The cast expects an
        // Integer tag, which every setTag call here supplies.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (callback != null) {
                    int action = (int) contentView.getTag();
                    callback.onDismissed(action);
                }
            }
        });

        // Order matters: set the tag and call onPrimaryAction, open the link while the popup is
        // still showing, then dismiss, which fires onDismissed(1). With a callback, one tap gives
        // onPrimaryAction followed by onDismissed(1).
        panelPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    contentView.setTag(1);
                    callback.onPrimaryAction();
                }
                if (authInfo != null) {
                    if (popup.isShowing()) {
                        StorageUtils.openUri(activity, AppShareUtils.buildShareLinkShort(authInfo.l1, authInfo.bundleid, "5", authInfo.l2, ""));
                    }
                }
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }
        });

        // Sets tag 2 and calls onSecondaryAction before dismissing, so onDismissed receives 2; no
        // link is opened.
        buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    contentView.setTag(2);
                    callback.onSecondaryAction();
                }
                if (popup.isShowing()) {
                    popup.dismiss();
                }
            }
        });

        EventReporter.reportHybridEvent("2");
    }
}
