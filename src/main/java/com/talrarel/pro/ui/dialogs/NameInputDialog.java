/*
 * Asks the user for a name in a centered dialog and passes either the typed text or a cancel to a
 * callback. The caller sets an optional default name and the callback before the dialog is
 * created. The default is trimmed and placed in the input with the cursor at its end. Both buttons
 * notify the callback first and then dismiss.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

public class NameInputDialog extends BaseDialog {
    @BindView(R.id.dgjy)
    TextView tv_title;
    @BindView(R.id.dmHx)
    TextView tv_yes;
    @BindView(R.id.dbLZ)
    TextView tv_cloae;
    @BindView(R.id.dnjB)
    EditText ed_name;
    /**
     * Read only in onCreate, so setting it after the dialog was created does not change the field.
     */
    private String defaultName;
    /**
     * Both buttons call this without a null check, so it must be set before either can be clicked.
     */
    private Listener callback;

    public NameInputDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.e12callback_cloud;
    }

    @Override
    public void applyTexts() {

        tv_yes.setText(StringResources.getInstance().getString(619));
        tv_cloae.setText(StringResources.getInstance().getString(589));
        // The title and the input hint use the same string id.
        tv_title.setText(StringResources.getInstance().getString(553));
        ed_name.setHint(StringResources.getInstance().getString(553));
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public void setCallback(Listener callback) {
        this.callback = callback;
    }

    @OnClick(R.id.dbLZ)
    public void  onClose() {
        // Cancel is reported before dismiss, so the callback runs while the dialog is still
        // showing.
        callback.onCancel();
        dismiss();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blank or all-space defaults leave the field empty; for "  abc " the field gets "abc" and
        // the cursor goes to position 3.
        if (ed_name != null && defaultName != null && !TextUtils.isEmpty(defaultName.trim())){
            ed_name.setText(defaultName.trim());
            ed_name.setSelection(defaultName.trim().length());
        }
    }

    @OnClick(R.id.dmHx)
    public void  onYes() {
        // Passes the raw text, untrimmed and possibly empty; any check on the name is left to the
        // callback.
        callback.onConfirm(ed_name.getText().toString());
        dismiss();

    }


    @Override
    public void show() {
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Four fifths of the screen width, dividing first: a 1080 px screen gives 1080 / 5 = 216,
        // times 4 = 864 px, and up to four pixels of remainder are dropped.
        params.width = ScreenUtil.getScreenWidth(context) / 5 * 4;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.CENTER);
    }


    public interface Listener {
        void onConfirm(String name);

        void onCancel();
    }
}
