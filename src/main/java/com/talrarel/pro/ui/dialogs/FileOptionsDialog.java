/*
 * Shows a bottom sheet of file actions whose title comes from the constructor and whose labels
 * come from StringResources string ids. The generated binding fills the view fields and routes
 * taps on the four option rows to onFunction, which passes delete and rename to the RenameListener
 * and then dismisses. setListener must be called before a row is tapped, because onFunction calls
 * the listener without a null check. show places the window at the bottom at full screen width,
 * and only after the base show has run.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.FileBean;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

public class FileOptionsDialog extends BaseDialog {
    RenameListener listener;

    @BindView(R.id.dkwz)
    LinearLayout vYtb;
    @BindView(R.id.dJQE)
    LinearLayout vDelete;
    @BindView(R.id.dBNA)
    LinearLayout vRename;
    @BindView(R.id.dAfy)
    LinearLayout ll_save;
    @BindView(R.id.dMVi)
    LinearLayout ll_play;
    @BindView(R.id.dMcM)
    TextView tvname;
    @BindView(R.id.dKwe)
    TextView tvDescRename;
    @BindView(R.id.dAhI)
    TextView tv_desc_delete;
    @BindView(R.id.dlem)
    TextView tv_desc_play;

    private final String titleText;
    private String fileName;
    private final int sizeMode;
    private final int playFlag;
    private final boolean hidePlay;

    public FileOptionsDialog(Context context, String fileName, String titleText, int playFlag, int sizeMode, boolean hidePlay) {
        super(context, R.style.NoBackGroundDialog);
        this.fileName = fileName;
        this.playFlag = playFlag;
        this.sizeMode = sizeMode;
        this.titleText = titleText;
        this.hidePlay = hidePlay;
        // Window features must be requested before the dialog's content is added, so this call is
        // made in the constructor, ahead of onCreate.
        requestWindowFeature(1);
    }

    public interface RenameListener {
        void onRename();

        void onPlay(FileBean fileBean);

        void onDelete();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.m12view_rects;
    }

    @Override
    public void refreshTexts() {
        tvDescRename.setText(StringResources.getInstance().getString(535));
        tv_desc_delete.setText(StringResources.getInstance().getString(661));
        tv_desc_play.setText(StringResources.getInstance().getString(751));
    }

    public void setListener(RenameListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ll_save.setVisibility(View.GONE);
        // hidePlay decides only whether the play row is shown; the save row is hidden just above
        // whatever its value.
        if (hidePlay) {
            ll_play.setVisibility(8);
        } else {
            ll_play.setVisibility(View.VISIBLE);
        }
        // A null or empty title leaves the layout's text unchanged; otherwise every occurrence of
        // the decrypted string is removed before the title is displayed.
        if (!TextUtils.isEmpty(this.titleText)) {
            tvname.setText(this.titleText.replace(StringResources.decrypt(new byte[]{}, new byte[]{}), ""));
        }
    }

    @OnClick({R.id.dBNA, R.id.dJQE, R.id.dAfy, R.id.dMVi})
    public void onFunction(View view) {
        int id = view.getId();
        // Delete is tested first, and rename is the only other id that reaches the listener; both
        // dismiss straight after the callback.
        if (id != R.id.dJQE) {
            if (id == R.id.dBNA) {
                listener.onRename();
                dismiss();
            }
        } else {
            listener.onDelete();
            dismiss();
        }
    }

    @Override
    public void show() {
        // mContext must be an Activity or this cast throws; when the Activity is finishing the
        // dialog is not shown, because adding a window to it can fail.
        if (((Activity) mContext).isFinishing()) {
            return;
        }
        super.show();
        // Attributes are changed after super.show(), so the full screen width and the bottom
        // gravity apply to the window that is already on screen.
        Window window = getWindow();
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtil.getScreenWidth(mContext);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }
}
