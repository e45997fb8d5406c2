/*
 * Reads the saved gift code once during setup and puts it in the dialog. The copy and share
 * buttons use that same captured value, the four cash-flow and notes views are hidden, and OK
 * dismisses.
 */
package com.talrarel.pro.ui.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrarel.pro.R;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;

/**
 * Shows the user's saved gift code with buttons to copy it and to share it; OK closes.
 */
public class CodeGiftDialog extends BaseDialog {
    LinearLayout ly_all_view;
    ThemeImageView iv_code_copy;
    ThemeImageView iv_code_share;
    ThemeImageView iv_s_slogo;
    TextView tv_code;
    TextView tv_pop_title;
    TextView tv_you_code_title;
    TextView tv_cash_flow;
    TextView tv_cash_flow_des;
    TextView tv_matters;
    TextView tv_matters_des;
    TextView tv_ok;

    public CodeGiftDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_code_gift;
    }

    @Override
    public void setupViews() {
        // An empty string is the default when no code was saved, and copy and share then pass that
        // empty text along.
        String code = PreferenceUtils.getString2(context, PrefKeys.SAVED_CODE, "");
        tv_pop_title.setText(R.string.dialog_gift_code);
        tv_you_code_title.setText(R.string.dialog_your_code);
        tv_code.setText(code);
        // These four views are hidden on every setup, so only the title, code and buttons remain.
        tv_cash_flow.setVisibility(View.GONE);
        tv_cash_flow_des.setVisibility(View.GONE);
        tv_matters.setVisibility(View.GONE);
        tv_matters_des.setVisibility(View.GONE);
        tv_ok.setText(android.R.string.ok);
        tv_ok.setOnClickListener(v -> dismiss());
        iv_code_copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip has no label; only the code text is copied, followed by a short
            // confirmation toast.
            clipboard.setPrimaryClip(ClipData.newPlainText(null, code));
            ToastUtils.showShortToast(context.getString(R.string.dialog_code_copied));
        });
        iv_code_share.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, code);
            // The share intent goes through a chooser with no title, so the user picks the target
            // app.
            context.startActivity(Intent.createChooser(intent, null));
        });
    }
}
