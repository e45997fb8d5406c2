/*
 * Offers a choice between two cast apps for sharing a piece of text. setupContent shows each
 * option's store label only when that package is missing. Each continue handler passes its package
 * to launchCastApp and then dismisses. launchCastApp either reports an event and sends the text
 * through a chooser limited to that package, or reports a different event and opens the package's
 * store page. The share text and the source, origin and position given to the constructor are used
 * only in that step, and show() stretches the window to screen width after displaying it.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.share.ShareIntents;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.SpCache;
import com.talrarel.pro.util.StringResources;

public class CastAppChooserDialog extends BaseDialog {
    /**
     * These package names drive both the install checks and which value is reported, by comparison
     * against WEB_VIDEO_PACKAGE.
     */
    public static final String WEB_VIDEO_PACKAGE = "com.instantbits.cast.webvideo";
    public static final String CASTIFY_PACKAGE = "com.castify";
    private String shareText;
    private String sourceName;
    private String origin;
    private int position;
    @BindView(R.id.dnzO)
    ThemeImageView iv_close;
    @BindView(R.id.dahN)
    TextView tv_gp_1;
    @BindView(R.id.dagr)
    TextView tv_gp_2;
    @BindView(R.id.dEgV)
    TextView tv_txt_1;
    @BindView(R.id.dEFT)
    TextView tv_txt_2;
    @BindView(R.id.dgHS)
    ThemeImageView iv1;
    @BindView(R.id.dgiI)
    ThemeImageView iv2;
    @BindView(R.id.dGld)
    TextView tv_cast_app_notice;

    public CastAppChooserDialog(Context context, String shareText, String sourceName, String origin, int position) {
        super(context, R.style.NoBackGroundDialog);
        this.shareText = shareText;
        this.sourceName = sourceName;
        this.origin = origin;
        this.position = position;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.c3agreeably_limited;
    }

    @Override
    public void setupContent() {
        iv_close.setMyImageDrawable(59);
        iv1.setMyImageDrawable(156);
        iv2.setMyImageDrawable(148);
        // Install state is read once here, so each store label reflects whether its package was
        // present when the content was set up.
        if (ShareIntents.isAppInstalled(context, WEB_VIDEO_PACKAGE)) {
            tv_gp_1.setVisibility(View.GONE);
        } else {
            tv_gp_1.setVisibility(View.VISIBLE);
        }

        if (ShareIntents.isAppInstalled(context, CASTIFY_PACKAGE)) {
            tv_gp_2.setVisibility(View.GONE);
        } else {
            tv_gp_2.setVisibility(View.VISIBLE);
        }

        tv_txt_1.setText(StringResources.getInstance().getString(1066));
        tv_txt_2.setText(StringResources.getInstance().getString(1070));
        tv_cast_app_notice.setText(StringResources.getInstance().getString(1079));
    }

    @OnClick(R.id.dAXP)
    public void onContinueClick1() {
        // launchCastApp checks installation again at click time, so an app installed after setup
        // is shared to rather than sent to the store.
        launchCastApp(WEB_VIDEO_PACKAGE);
        dismiss();
    }

    @OnClick(R.id.dAyN)
    public void onContinueClick2() {
        launchCastApp(CASTIFY_PACKAGE);
        dismiss();
    }

    // Shares the text to the cast app if it is installed, otherwise opens its store page.
    private void launchCastApp(String packageName) {
        boolean isAppInstalled = ShareIntents.isAppInstalled(context, packageName);
        if (isAppInstalled) {
            // Only the installed branch bumps the AppState counter. It reports 80 for the first
            // package and 82 for the second, passing the stored REPORT_EXTRA_VALUE, read with a
            // default of 0, as the last argument.
            AppState.getInstance().incrementCountH();
            EventReporter.reportRecordCount(sourceName, origin, position, TextUtils.equals(packageName, WEB_VIDEO_PACKAGE) ? 80 : 82, "", "", 5, 0, "", (Integer) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.REPORT_EXTRA_VALUE, 0));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // setPackage restricts the chooser to share targets inside the selected app.
            shareIntent.setPackage(packageName);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            shareIntent.setType("text/plain");
            context.startActivity(Intent.createChooser(shareIntent, "Share"));
        } else {
            // The missing branch reports 79 for the first package or 81 for the second, with the
            // same other arguments, and leaves the AppState counter alone.
            EventReporter.reportRecordCount(sourceName, origin, position, TextUtils.equals(packageName, WEB_VIDEO_PACKAGE) ? 79 : 81, "", "", 5, 0, "", (Integer) SpCache.getSpValue(ResourceUtil.getContext(), PrefKeys.REPORT_EXTRA_VALUE, 0));
            AppShareUtils.openMarketForPackage(context, packageName);
        }
    }

    @OnClick(R.id.dnzO)
    public void onClose() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // context is cast to Activity, so the dialog must be built with an Activity context, and
        // nothing is shown while that Activity is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

        // Window attributes are applied after super.show(): full screen width, height wrapping the
        // content, centred.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
    }
}
