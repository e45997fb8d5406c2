/*
 * Shows a small centered dialog with a title, a description, an image and a cancel button, all
 * filled from StringResources and a themed image index during setupViews. Clicking the cancel view
 * dismisses the dialog and then calls the listener's onCancel. Clicking the other bound view
 * starts PremiumActivity with the stored productId, dismisses the dialog and then calls onConfirm.
 * The listener must be non-null, because both click handlers call it without a check.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.activity.PremiumActivity;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;

public class ConfirmExitDialog extends BaseDialog {

    private ConfirmListener listener;

    @BindView(R.id.dgjy)
    TextView tv_title;
    @BindView(R.id.dMRJ)
    TextView tv_desc;
    @BindView(R.id.dgPP)
    TextView tv_calcel;
    @BindView(R.id.dEVS)
    ThemeImageView iv_msg;

    /**
     * Product identifier handed unchanged to PremiumActivity when the confirm view is clicked.
     */
    private int productId = 0;

    public ConfirmExitDialog(Context context, ConfirmListener listener, int productId) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.productId = productId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.s1open_openwork;
    }

    @Override
    public void setupViews() {
        // The numbers here and below are keys looked up by ThemeImageView and StringResources.
        iv_msg.setMyImageDrawable(35);
        tv_desc.setText(StringResources.getInstance().getString(1326));
        tv_title.setText(StringResources.getInstance().getString(1324));
        tv_calcel.setText(StringResources.getInstance().getString(589));
    }

    @OnClick(R.id.dgPP)
    public void onCancle() {
        this.dismiss();
        listener.onCancel();
    }

    @OnClick(R.id.dFzl)
    public void onClose() {
        // The launch request is made before dismissing, so onConfirm runs only after
        // PremiumActivity has been asked to start.
        PremiumActivity.startActivity(mContext, productId);
        this.dismiss();
        listener.onConfirm();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // mContext is cast to Activity, so this dialog must be built with an Activity context or
        // show() throws ClassCastException. If that Activity is finishing, the dialog is not shown
        // at all.
        if (((Activity) mContext).isFinishing())
            return;
        super.show();
        // The window attributes are changed after super.show(), so wrap-content sizing and
        // centering apply to the window as shown.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.CENTER);
    }


    /**
     * Exactly one of these methods runs per click, and always after the dialog has been dismissed.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
