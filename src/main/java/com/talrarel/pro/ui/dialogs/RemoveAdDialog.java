/*
 * Offers to remove ads with three choices: remove now, don't show again, and close. Each tap calls
 * EventReporter.logRemoveAdClick with 1, 2 or 3 depending on the button and 1 as the second
 * argument, then dismisses. Remove now also calls the optional RemoveAdListener. Don't show again
 * stores false under SHOW_REMOVE_AD. show() sizes and centres the window and then logs a display
 * event. Keys and outside touches cannot close the dialog.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.StringResources;

public class RemoveAdDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dgjy)
    TextView tvTitle;
    @BindView(R.id.dERL)
    TextView tvRemoveNow;
    @BindView(R.id.dFtm)
    TextView tvNotAgain;
    @BindView(R.id.dEqp)
    TextView tvClose;
    @BindView(R.id.daDg)
    TextView tv_item_remove_ad_dev;

    /**
     * Optional. It is read at tap time, so setListener must be called before the user taps remove
     * now. When it is null, that tap only logs and dismisses.
     */
    private RemoveAdListener listener;

    public interface RemoveAdListener {
        void onClick();
    }

    /**
     * Holds the constructor context for the preference write. show() uses mContext instead.
     */
    private Context context;

    public RemoveAdDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
    }

    @Override
    public void applyTexts() {
        tvTitle.setText(StringResources.getInstance().getString(362));
        tvRemoveNow.setText(StringResources.getInstance().getString(498));
        tvNotAgain.setText(StringResources.getInstance().getString(603));
        tvClose.setText(StringResources.getInstance().getString(589));
        // Unlike the other labels, this text comes from AppShareUtils using the application
        // instance, not the dialog's context.
        tv_item_remove_ad_dev.setText(AppShareUtils.getRemoveAdDevText(App.getInstance()));

    }

    public void setListener(RemoveAdListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.w6chunk_called;
    }


    @OnClick({R.id.dERL, R.id.dEqp, R.id.dFtm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dERL:
                //去除广告
                EventReporter.logRemoveAdClick(1, 1);
                if (listener != null) {
                    listener.onClick();
                }
                dismiss();
                break;
            case R.id.dEqp:
                // Close only logs and dismisses. No preference changes, so the dialog can appear
                // again.
                EventReporter.logRemoveAdClick(2, 1);
                dismiss();
                break;
            case R.id.dFtm:
                //不再显示去除广告
                EventReporter.logRemoveAdClick(3, 1);
                // Stores false under SHOW_REMOVE_AD using the constructor context.
                PreferenceUtils.putBoolean(context, PrefKeys.SHOW_REMOVE_AD, false);
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // mContext must be an Activity, or this cast throws. A finishing activity skips both
        // showing and the show event.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The integer division happens first: a 1080 px screen gives 216 * 4 = 864 px.
        lp.width = (ScreenUtil.getScreenWidth(mContext) / 5) * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // Logged only after the dialog is really shown and sized.
        EventReporter.logRemoveAdShow(1);
    }

    // Consumes every key so the dialog cannot be dismissed by keys.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
