/*
 * Shows a centered confirmation dialog with a title, a description and two button labels, all
 * fixed at construction and written into the views each time show() runs. tv_button_1 carries
 * text1 and triggers onCancel, while tv_button_2 carries text2 and triggers onSubmitClick, which
 * reports onConfirm. Neither handler dismisses. onCreate blocks both outside touches and key
 * events, so closing the dialog is left to the Listener or to other code holding the dialog.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.util.ScreenUtil;

public class ConfirmDialog3 extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dgjy)
    TextView tv_title;

    @BindView(R.id.dMRJ)
    TextView tv_desc;
    @BindView(R.id.dIFW)
    TextView tv_button_1;
    @BindView(R.id.dIfN)
    TextView tv_button_2;

    private String title;
    private String desc;
    private String text1;
    private String text2;

    /**
     * Optional; both click handlers skip the callback when it is null.
     */
    private Listener listener;

    public interface Listener {
        void onConfirm();
        void onCancel();
    }

    /**
     * text1 labels the button wired to onCancel and text2 the one wired to onSubmitClick; title
     * and desc come after them in the argument list.
     */
    public ConfirmDialog3(Context context, String text1,String text2, String title, String desc, Listener listener) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.text1 = text1;
        this.text2 = text2;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public int getLayoutId() {
        return R.layout.e15disobeyed_ivar;
    }

    @Override
    public void initViews() {
    }


    /**
     * Bound to tv_button_2, whose label is text2.
     */
    @OnClick(R.id.dIfN)
    public void onSubmitClick() {
        if (listener != null) {
            listener.onConfirm();
        }
    }
    @OnClick(R.id.dIFW)
    public void onCancel() {
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with the key listener set next, this leaves the two buttons as the only
        // controls that react.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }


    // Consume every key event so the dialog cannot be dismissed with the back key
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }


    @Override
    public void show() {
        // context must be an Activity, because the cast throws otherwise; nothing is shown while
        // that activity is finishing, since its window is being torn down.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The division runs first, so a 1082 px short side gives 1082 / 5 = 216, then 216 * 4 =
        // 864 px wide.
        p.width = ScreenUtil.getShortSide(context) / 5 * 4;
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
        // The texts are set after super.show(), which runs onCreate on the first show, so the
        // dialog content exists by this point.
        tv_title.setText(title);
        tv_desc.setText(desc);
        tv_button_1.setText(text1);
        tv_button_2.setText(text2);
    }
}
