/*
 * Dialog with a transparent window background that shows a loading layout and an optional message;
 * touches outside it do not cancel it.
 */
package com.talrarel.pro.ui.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.talrarel.pro.R;

public class LoadingDialog extends Dialog {

    private TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        setContentView(R.layout.m13refreshes_extension);
        this.messageView = (TextView) findViewById(R.id.dDWU);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Makes the message view visible and sets its text, returning this so calls chain, as in new
     * LoadingDialog(ctx).setMessage(text).show().
     */
    public LoadingDialog setMessage(String str) {
        this.messageView.setVisibility(0);
        this.messageView.setText(str);
        return this;
    }
}
