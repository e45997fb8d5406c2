/*
 * Builds an upsell prompt whose texts depend on kind and on whether AppState reports a paid state,
 * then forwards the user's choice to a Listener. The window is four fifths of a screen side wide
 * and centered. Every report carries kind, sourceId and desc, so these three values stay fixed
 * from construction.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;

/**
 * Upsell dialog with two variants chosen by kind. Every button reports to EventReporter first, with
 * "1" for submit, "2" for close and "4" for the underlined link. Each show also reports a separate
 * event.
 */
public class VipAdDialog extends BaseDialog {
    @BindView(R.id.dgjy)
    TextView tvDesc;
    @BindView(R.id.dhht)
    TextView tv_remove_ads;
    @BindView(R.id.dLiL)
    TextView tv_as_vip;
    @BindView(R.id.dnzO)
    ImageView iv_close;
    private Listener listener;
    /**
     * Inserted into the description text and sent with every reported event.
     */
    private String desc;
    private String kind;
    /**
     * Taken from the constructor's feature argument.
     */
    private String sourceId;
    // 2: width from ScreenUtil.getScreenHeight, otherwise from ScreenUtil.getScreenWidth
    private int widthMode;

    public VipAdDialog(Context context, String type, String desc, String feature, Listener listener, int widthMode) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.desc = desc;
        this.sourceId = feature;
        this.kind = type;
        this.widthMode = widthMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.s25gaspard_alignment;
    }

    @Override
    public void applyTexts() {
        // Only the exact string "1" picks the first variant; null or any other value falls to the
        // else branch.
        if (TextUtils.equals("1", this.kind)) {
            tvDesc.setText(TextFormatter.format(StringResources.getInstance().getString(767), this.desc));
            tv_remove_ads.setText(StringResources.getInstance().getString(765));
            tv_as_vip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_as_vip.getPaint().setAntiAlias(true);
            // Without a saved token the link shows a fixed text; otherwise the token is formatted
            // into its text.
            if (TextUtils.isEmpty(StorageUtils.savedToken)) {
                tv_as_vip.setText(StringResources.getInstance().getString(766));
            } else {
                tv_as_vip.setText(TextFormatter.format(StringResources.getInstance().getString(763), StorageUtils.savedToken));
            }

            // When not paid the link is INVISIBLE, not GONE, so it keeps its place in the layout
            // but cannot be tapped.
            if (!AppState.getInstance().isPaid()) {
                tv_as_vip.setVisibility(View.INVISIBLE);
            }
        }else {
            tvDesc.setText(TextFormatter.format(StringResources.getInstance().getString(914), this.desc));
            tv_remove_ads.setText(StringResources.getInstance().getString(774));
            tv_as_vip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tv_as_vip.getPaint().setAntiAlias(true);
            // The second variant labels the link with the app's cancel string.
            tv_as_vip.setText(ResourceUtil.getString( R.string.cancel));
        }
    }

    @OnClick(R.id.dnzO)
    public void onClose() {
        EventReporter.reportBillingEvent(this.kind, this.sourceId, this.desc, "2");
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.dkXS)
    public void onSubmitClick() {
        // With no listener the submit button does nothing, not even the report.
        if (listener != null) {
            EventReporter.reportBillingEvent(this.kind, this.sourceId, this.desc, "1");
            listener.onSubmitConfirmed();
            dismiss();

        }
    }

    @OnClick(R.id.dLiL)
    public void onVipSubmitClick() {
        if (listener != null) {
            EventReporter.reportBillingEvent(this.kind, this.sourceId, this.desc, "4");
            // The event is reported whether or not the paid check passes, and the dialog dismisses
            // either way; onVipConfirmed is called only when paid.
            if (AppState.getInstance().isPaid()) {
                listener.onVipConfirmed();
            }
            dismiss();
        }
    }

    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // widthMode 2 bases the width on screen height: a height of 1080 px gives 1080 / 5 * 4 =
        // 864 px.
        if (this.widthMode == 2) {
            params.width = ScreenUtil.getScreenHeight(context) /5  * 4;
        } else {
            params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        }
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);

        // Reported only after the window is set up, so a finishing Activity produces no show
        // event.
        EventReporter.reportTripleEvent(kind, sourceId, desc);
    }

    public interface Listener {
        void onSubmitConfirmed();

        void onVipConfirmed();
    }
}
