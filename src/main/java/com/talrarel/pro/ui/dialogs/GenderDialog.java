package com.talrarel.pro.ui.dialogs;

import android.content.Context;
import android.widget.TextView;

import com.talrarel.pro.R;

/**
 * Gender choice; the binding ties the male choice to onClose and the female one to onYes. Either
 * closes the dialog.
 */
public class GenderDialog extends BaseDialog {
    TextView tv_male;
    TextView tv_female;
    TextView tv_title;

    public GenderDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gender;
    }

    @Override
    public void setupViews() {
        tv_title.setText(R.string.dialog_gender);
        tv_male.setText(R.string.dialog_gender_male);
        tv_female.setText(R.string.dialog_gender_female);
    }

    public void onClose() {
        dismiss();
    }

    public void onYes() {
        dismiss();
    }
}
