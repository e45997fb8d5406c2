/*
 * Shows a modal confirmation dialog with a description and a confirm label, and reports the user's
 * choice to a ConfirmListener. applyTexts supplies the default labels. onCreate then replaces the
 * description when the caller passed its own text. Each button notifies the listener first and
 * then dismisses. Outside touches and all keys are ignored, so only the two buttons close it.
 * show() does nothing for a finishing activity; otherwise it makes the window four fifths of the
 * screen wide and centres it.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

public class ConfirmDialog4 extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dgjy)
    TextView tvDesc;

    @BindView(R.id.dIjx)
    TextView tv_sure_txt;

    private ConfirmListener listener;
    private String text;
    private Activity activity;

    public interface ConfirmListener {
        void onSubmit();

        void onCancel();
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * Adapts a single-callback caller. Only submit forwards, to callback.onConfirm(); cancel does
     * nothing. Text is null, so the default description stays. callback must be non-null, or a
     * later submit throws NullPointerException.
     */
    public ConfirmDialog4(Context context, ConfirmCallback callback) {
        this(context, null, new ConfirmListener() {
            @Override
            public void onSubmit() {
                callback.onConfirm();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * text may be null or empty; onCreate then leaves the description unchanged.
     */
    public ConfirmDialog4(Context context, String text, ConfirmListener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.text = text;
        this.listener = listener;
    }

    @Override
    public void applyTexts() {
        tvDesc.setText(StringResources.getInstance().getString(505));
        tv_sure_txt.setText(StringResources.getInstance().getString(643));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        // Together with setCanceledOnTouchOutside(false), this makes the close and submit buttons
        // the only way to dismiss.
        setOnKeyListener(this);
        // TextUtils.isEmpty treats both null and "" as empty, so either one keeps the existing
        // description.
        if (!TextUtils.isEmpty(text)) {
            tvDesc.setText(text);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.y0auto_edge;
    }

    @OnClick(R.id.djNc)
    public void onClose() {
        // The listener runs before dismiss(), while the dialog is still showing. A null listener
        // just closes the dialog.
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    @OnClick(R.id.dbcO)
    public void onSubmitClick() {
        // Same order as onClose: onSubmit is called before the dialog is dismissed.
        if (listener != null) {
            listener.onSubmit();
        }
        dismiss();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void show() {
        // mContext must be an Activity, or this cast throws ClassCastException. When the activity
        // is finishing, the method returns and the dialog is never shown.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The integer division happens first. A 1080 px screen gives 1080 / 5 = 216, and 216 * 4 =
        // 864 px. A 1082 px screen also gives 864, because the remainder is dropped.
        lp.width = (ScreenUtil.getScreenWidth(mContext) / 5) * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    // Consumes every key so the dialog cannot be dismissed by keys.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
