package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrarel.pro.R;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

/**
 * Shared body of the plain message dialogs: title, message, an extra line, an optional input and
 * up to three buttons on one layout. A text view with empty text stays hidden.
 */
abstract class SimpleDialog extends BaseDialog {
    protected TextView tvClose;
    protected ImageView ivIcon;
    protected TextView tvTitle;
    protected TextView tvMessage;
    protected TextView tvExtra;
    protected EditText etInput;
    protected TextView tvCancel;
    protected TextView tvSecondary;
    protected TextView tvConfirm;

    SimpleDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    public void initViews() {
        tvClose = findViewById(R.id.dlg_close);
        ivIcon = findViewById(R.id.dlg_icon);
        tvTitle = findViewById(R.id.dlg_title);
        tvMessage = findViewById(R.id.dlg_message);
        tvExtra = findViewById(R.id.dlg_extra);
        etInput = findViewById(R.id.dlg_input);
        tvCancel = findViewById(R.id.dlg_cancel);
        tvSecondary = findViewById(R.id.dlg_secondary);
        tvConfirm = findViewById(R.id.dlg_confirm);
        tvCancel.setText(StringResources.getInstance().getString(589));
        tvConfirm.setText(StringResources.getInstance().getString(619));
    }

    /** Sets the text and shows the view only when the text is not empty. */
    static void setText(TextView view, CharSequence text) {
        if (view == null) {
            return;
        }
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /** Runs the action and closes the dialog on a click of the view. */
    static void onClick(View view, SimpleDialog dialog, Runnable action) {
        view.setOnClickListener(v -> {
            dialog.dismiss();
            if (action != null) {
                action.run();
            }
        });
    }

    @Override
    public void show() {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getShortSide(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }
}
