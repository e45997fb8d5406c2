/*
 * Shows a centered, wrap-sized popup with a themed image and a title and body taken from
 * StringResources, and reports its lifecycle to a Listener. The listener gets onShown once the
 * window is sized and shown, and onClose after the close control dismisses the dialog; an outside
 * tap does not close it.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;

public class ContentImageDialog extends BaseDialog {
    @BindView(R.id.dgjy)
    TextView tv_title;
    @BindView(R.id.dium)
    TextView tv_content;
    @BindView(R.id.dgHS)
    ThemeImageView iv1;

    private Listener listener;

    public ContentImageDialog(Context context, Listener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.d22navi_regain;
    }

    @Override
    public void applyTexts() {
        iv1.setMyImageDrawable(7);
        tv_title.setText(StringResources.getInstance().getString(1222));
        tv_content.setText(StringResources.getInstance().getString(1221));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blocks dismissal by an outside tap, so that gesture cannot close the dialog without
        // onClose being called.
        setCanceledOnTouchOutside(false);
    }

    @OnClick(R.id.dkmF)
    public void rl_close() {
        // With a null listener the close control does nothing at all and the dialog stays open.
        if (listener != null) {
            // Dismisses before notifying, so the listener sees the dialog already closed.
            dismiss();
            listener.onClose();
        }
    }


    @Override
    public void show() {
        // The context must be an Activity or this cast throws; a finishing Activity gets no dialog
        // and no onShown.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sized to wrap its content and centered each time it is shown.
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
        // onShown fires only when the dialog was actually shown, never after the early return
        // above.
        if (listener != null) {
            listener.onShown();
        }
    }

    public interface Listener {
        void onClose();

        void onShown();
    }
}
