/*
 * Shows a centred dialog, sized to its content, with an image, a description and a join view. Taps
 * on the join and close views are passed to a JoinListener. applyTexts fills the image and both
 * labels. onCreate adds nothing to BaseDialog's setup. Neither click handler dismisses the dialog
 * itself. show() does nothing for a finishing activity.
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
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;

public class JoinDialog extends BaseDialog {
    @BindView(R.id.dMRJ)
    TextView tvDesc;
    @BindView(R.id.djPd)
    TextView tvJoin;
    @BindView(R.id.dgHS)
    ThemeImageView iv1;

    /**
     * May be null; each click handler checks before calling it.
     */
    private JoinListener listener;

    @Override
    public void applyTexts() {
        iv1.setMyImageDrawable(27);
        tvDesc.setText(StringResources.getInstance().getString(936));
        tvJoin.setText(StringResources.getInstance().getString(935));
    }

    public interface JoinListener {
        void onClose();

        void onJoin2();
    }

    public JoinDialog(Context context, JoinListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.v10onerous_right;
    }


    /**
     * Only forwards to the listener. The dialog stays open unless something else dismisses it, and
     * with a null listener the tap has no effect.
     */
    @OnClick(R.id.dnzO)
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    /**
     * The join view is both the bound tvJoin field and this click target. A null listener is
     * handled the same way as in onClose.
     */
    @OnClick(R.id.djPd)
    public void onJoin() {
        if (listener != null) {
            listener.onJoin2();
        }
    }

    @Override
    public void show() {
        // mContext must be an Activity, or this cast throws ClassCastException. A finishing
        // activity leaves the dialog unshown.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Both dimensions wrap the content, so the layout alone decides the size.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
