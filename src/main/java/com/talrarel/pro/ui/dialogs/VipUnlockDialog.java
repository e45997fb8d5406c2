/*
 * Shows a centered prompt with a VIP action and a share action, and reports what the user does to
 * EventReporter. Texts are filled in refreshTexts. There, the monthly price from AppState, when
 * present, is stored in the static StorageUtils.savedToken and formatted into the underlined VIP
 * line. The three click handlers act only when a listener was passed: each reports a billing event
 * with its own action code, notifies the listener where it applies, and dismisses. show sets the
 * window to four fifths of a screen dimension and reports a display event.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;

public class VipUnlockDialog extends BaseDialog {
    @BindView(R.id.dgjy)
    TextView tv_title;
    @BindView(R.id.dMRJ)
    TextView tv_desc;
    @BindView(R.id.dLiL)
    TextView tv_as_vip;
    @BindView(R.id.dhht)
    TextView tv_remove_ads;
    @BindView(R.id.dkoi)
    ThemeImageView iv_lock;
    @BindView(R.id.dkXS)
    CardView rl_remove_ads;

    private VipListener listener;
    private String description;
    private String sourceName;
    private String sourceCode;
    private int widthMode;

    public VipUnlockDialog(Context context, String title, String desc, String source, VipListener listener, int widthMode) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.description = desc;
        this.sourceName = source;
        // sourceCode is fixed, so every event from this dialog carries the same code whatever
        // source is passed.
        this.sourceCode = "1";
        this.widthMode = widthMode;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v13progress_preferred;
    }

    @Override
    public void refreshTexts() {
        tv_title.setText(StringResources.getInstance().getString(594));
        tv_desc.setText(description);
        tv_remove_ads.setText(StringResources.getInstance().getString(765) + StringResources.decrypt(new byte[]{}, new byte[]{}));

        VipProductInfo.PriceData2 priceData = AppState.getInstance().getPriceInfo();
        // savedToken is overwritten only when a monthly price with a non-empty h1 exists;
        // otherwise the static value left by an earlier call is shown.
        if (priceData != null) {
            AdInfo month = priceData.month;
            if (month != null && !TextUtils.isEmpty(month.h1)) {
                // d1 and h1 are joined with no separator.
                StorageUtils.savedToken = priceData.month.d1 + priceData.month.h1;
            }
        }

        tv_as_vip.setText(TextFormatter.format(StringResources.getInstance().getString(1771), StorageUtils.savedToken));
        // setFlags replaces all paint flags with the underline flag, which also clears
        // anti-aliasing, so the next line turns it back on.
        tv_as_vip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_as_vip.getPaint().setAntiAlias(true);

        iv_lock.setMyImageDrawable(362);
    }

    @OnClick(2131363600)
    public void onCloseClick() {
        // With a null listener the close button does nothing, not even dismiss.
        if (listener != null) {
            EventReporter.reportBillingEvent(sourceCode, sourceName, description, "2");
            dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(2131363410)
    public void onShareClick() {
        if (listener != null) {
            // The last argument tells the actions apart: close, share and submit each send their
            // own code.
            EventReporter.reportBillingEvent(sourceCode, sourceName, description, "1");
            listener.onShare();
            dismiss();
        }
    }

    @OnClick(2131362708)
    public void onVipSubmitClick() {
        if (listener != null) {
            EventReporter.reportBillingEvent(sourceCode, sourceName, description, "4");
            listener.onVipSubmit();
            dismiss();
        }
    }

    @Override
    public void show() {
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // widthMode 2 bases the width on screen height, any other value on screen width. Division
        // comes first, so 1080 gives 216 * 4 = 864, and 1083 gives the same 864.
        if (widthMode == 2) {
            params.width = (ScreenUtil.getScreenHeight(mContext) / 5) * 4;
        } else {
            params.width = (ScreenUtil.getScreenWidth(mContext) / 5) * 4;
        }
        // Width and height are set after super.show() so that they apply to the window already
        // shown.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // The display event is reported only when the dialog actually showed, since the finishing
        // case returns earlier.
        EventReporter.reportTripleEvent(sourceCode, sourceName, description);
    }

    public interface VipListener {
        void onVipSubmit();
        void onShare();
    }
}
