/*
 * Centered dialog that offers a rewarded ad to remove ads, next to a close button. onCreate asks
 * RewardedAdManager whether an ad is ready: if so, the card gets one color and the offer text,
 * otherwise another color and a loading text. A click on the card calls listener.onSubmit whenever
 * a listener is set, but dismisses only when an ad is ready, so the dialog stays open while
 * loading. Outside taps and all keys are blocked, and the window width is four fifths of the
 * screen.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.ads.RewardedAdManager;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

public class RemoveAdsDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dgjy)
    TextView tvDesc;
    @BindView(R.id.dkXS)
    CardView rl_remove_ads;
    @BindView(R.id.dhht)
    TextView tv_remove_ads;
    @BindView(R.id.dEqp)
    TextView tvClose;
    private String text;
    private RemoveAdsListener listener;
    private Activity activity;

    public RemoveAdsDialog(Context context, RemoveAdsListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.text = text;
        this.listener = listener;

    }

    @Override
    public int getLayoutId() {
        return R.layout.c8event_underline;
    }

    @Override
    public void setupViews() {
        // Texts come from StringResources keys; onCreate sets tv_remove_ads again according to ad
        // readiness.
        tvDesc.setText(StringResources.getInstance().getString(699));
        tv_remove_ads.setText(StringResources.getInstance().getString(671));
        tvClose.setText(StringResources.getInstance().getString(637));
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Close only dismisses; it does not notify the listener.
     */
    @OnClick(R.id.dEqp)
    public void onClose() {
        this.dismiss();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);

        // Needs mContext to be an Activity. The card's look is chosen once here, while
        // onSubmitClick checks readiness again at click time.
        if (RewardedAdManager
                .getInstance()
                .isRewardedReady((Activity) mContext)
        ) {
            rl_remove_ads.setCardBackgroundColor(getContext().getResources().getColor(R.color.aez));
            tv_remove_ads.setText(StringResources.getInstance().getString(671));
        } else {
            rl_remove_ads.setCardBackgroundColor(getContext().getResources().getColor(R.color.abV));
            tv_remove_ads.setText(ResourceUtil.getString(R.string.loadings));
        }

    }

    @OnClick(R.id.dkXS)
    public void onSubmitClick() {
        // Ready: notify the listener, then dismiss. Not ready: notify it but keep the dialog open.
        if (RewardedAdManager.getInstance().isRewardedReady((Activity) mContext)) {

            if (listener != null) listener.onSubmit();
            this.dismiss();
        } else {
            if (listener != null) listener.onSubmit();
        }


    }

    @Override
    public void show() {
        if (((Activity) mContext).isFinishing())
            return;
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The division happens first: on a 1080 px screen 1080 / 5 = 216, times 4 = 864 px; on
        // 1081 px the remainder is dropped, so the width is 864 too.
        params.width = (ScreenUtil.getScreenWidth(mContext) / 5) * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Both branches return true, so back and every other key are consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return true;
        }
    }


    /**
     * Callback for the card click; onSubmit is called from onSubmitClick whether or not an ad is
     * ready.
     */
    public interface RemoveAdsListener {
        void onSubmit();

        void onClose();
    }
}
