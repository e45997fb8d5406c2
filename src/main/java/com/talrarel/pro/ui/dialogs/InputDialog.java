/*
 * Shows a centered text-entry dialog whose labels and hint come from StringResources and whose
 * field may be prefilled. The Listener receives the trimmed entry through onConfirm only when it
 * is at least five characters long. Otherwise a toast explains the rejection and the dialog stays
 * open. The close button reports onCancel. Both paths dismiss after calling the listener, and both
 * call it without a null check, so setListener has to be called before the buttons are used.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ToastUtils;

public class InputDialog extends BaseDialog {
    @BindView(R.id.dgjy)
    TextView tv_title;
    @BindView(R.id.dmHx)
    TextView tv_yes;
    @BindView(R.id.dbLZ)
    TextView tv_cloae;
    @BindView(R.id.dcsN)
    Spinner spinner_coude;
    @BindView(R.id.dnjB)
    EditText ed_name;


    private Listener listener;
    /**
     * Copied into the field only in initViews, so setInitialText has an effect only when called
     * before that runs; a null or empty value leaves the hint showing.
     */
    private String initialText;

    public InputDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.r21upload_openwork;
    }

    @Override
    public void initViews() {
        tv_yes.setText(StringResources.getInstance().getString(619));
        tv_cloae.setText(StringResources.getInstance().getString(589));
        tv_title.setText(StringResources.getInstance().getString(793));
        ed_name.setHint(StringResources.getInstance().getString(553));
        if (!TextUtils.isEmpty(initialText)) {
            ed_name.setText(initialText);
        }
    }
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setInitialText(String text) {
        this.initialText = text;
    }

    public interface Listener {
        void onConfirm(String code);

        void onCancel();
    }

    @OnClick(R.id.dbLZ)
    public void onClose() {
        listener.onCancel();
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.dmHx)
    public void onYes() {
        // Trimming comes first, so "  1234 " becomes "1234" and fails the length check at 4
        // characters, while "12345" passes.
        String text = ed_name.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(context, "Can not be empty");
            return;
        }
        if (text.length()< 5) {
            ToastUtils.showToast(context, "Mobile phone number is not up to standard");
            return;
        }
        // The listener is told before dismiss(), so it runs while the dialog is still showing.
        listener.onConfirm(text);
        dismiss();
    }

    @Override
    public void show() {
        // Requires an Activity context; nothing is shown while that activity is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is 4/5 of the short side with the division done first, so 1080 px gives 864
        // px; the height wraps the content.
        p.width = ScreenUtil.getShortSide(context) / 5 * 4;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
