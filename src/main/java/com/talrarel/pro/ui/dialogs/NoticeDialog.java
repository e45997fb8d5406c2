/*
 * Shows a notice whose text contains two tappable phrases that open WebViewActivity on the terms
 * and privacy addresses from ConfigKeys, along with a checkbox and three buttons. Key events and
 * outside touches are blocked. The user can close it through onClose, through onSubmitClick, which
 * also finishes the host activity, or through onSubmitClick2, which records acceptance in
 * preferences. The checkbox and onSubmitClick2 write preferences through the activity field, so
 * setActivity must be called before the dialog is used.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.mvc.activity.WebViewActivity;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

public class NoticeDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dgjy)
    TextView tvDesc;

    @BindView(R.id.dCWK)
    TextView tv_button_text;
    @BindView(R.id.diOw)
    TextView tv_button_text_r;
    @BindView(R.id.dBac)
    CheckBox cb_next;


    /**
     * Preference key for the checkbox state; onSubmitClick2 sets it to true whatever the checkbox
     * shows.
     */
    public static final String NOTICE_KEY = "SHOW_NOTICE";
    /**
     * Kept apart from the inherited context: only the preference writes use it, while the links
     * and finish go through context.
     */
    private Activity activity;


    public NoticeDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.y19epigram_mode;
    }

    @Override
    public void initViews() {
        // Every displayed string comes from StringResources.combine. The two button labels take
        // the first two, and tvDesc is assembled from n1 to n5 in order.
        String noticeNum = StringResources.combine(new byte[]{}, new byte[]{});
        tv_button_text.setText(noticeNum);
        String noticefootr = StringResources.combine(new byte[]{}, new byte[]{});
        tv_button_text_r.setText(noticefootr);
        String n1 = StringResources.combine(new byte[]{}, new byte[]{});
        String n2 = StringResources.combine(new byte[]{}, new byte[]{});
        String n3 = StringResources.combine(new byte[]{}, new byte[]{});
        String n4 = StringResources.combine(new byte[]{}, new byte[]{});
        String n5 = StringResources.combine(new byte[]{}, new byte[]{});

        tvDesc.setText(n1);


        // Each span covers its whole string, from 0 to its length, and is appended as a separate
        // piece, so only n2 and n4 respond to taps.
        SpannableString sp = new SpannableString(n2);
        sp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Starting the page from the dialog's context works without FLAG_ACTIVITY_NEW_TASK
                // because show() requires that context to be an Activity.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.TERMS_URL);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the link color and underline; the color is then replaced with aaN
                // while the underline stays.
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aaN));
            }
        }, 0, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.append(sp);
        // n3 is padded with a space on each side so it does not run into the two links.
        tvDesc.append(" " + n3 + " ");
        SpannableString sp1 = new SpannableString(n4);
        sp1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra(WebViewActivity.BUNDLE_URL, ConfigKeys.PRIVACY_URL);
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(App.getAppContext().getResources().getColor(R.color.aaN));
            }
        }, 0, sp1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDesc.append(sp1);
        tvDesc.append(n5);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        tvDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @OnClick(R.id.djNc)
    public void onClose() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        // Every toggle writes the new state under NOTICE_KEY at once, so unchecking after checking
        // stores false again.
        cb_next.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
               PreferenceUtils.putBoolean2(activity, NOTICE_KEY, isChecked);
            }
        });
    }

    // Consume every key event so the dialog cannot be dismissed with the back key
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        return true;
    }

    @OnClick(R.id.dbcO)
    public void onSubmitClick() {
        // Dismisses before finishing, so the dialog's window is gone before its activity ends;
        // when context is not an Activity only the dismiss happens.
        dismiss();
        if(context instanceof Activity) {
            ((Activity) context).finish();
        }
    }


    @OnClick(R.id.dCnN)
    public void onSubmitClick2() {
        // Both flags are stored as true before dismissing, so this path does not depend on the
        // checkbox.
        PreferenceUtils.putBoolean2(activity, PrefKeys.NOTICE_ACCEPTED, true);
        PreferenceUtils.putBoolean2(activity, NOTICE_KEY, true);
        dismiss();
    }
    @Override
    public void show() {
        // Requires an Activity context; nothing shows while that activity is finishing.
        if(((Activity)context).isFinishing()){
            return;
        }
        super.show();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // On a 1080 x 2340 px screen, landscape gives 2340 / 5 * 4 = 1872 px and portrait gives
        // 1080 / 5 * 4 = 864 px.
        int orientation = context.getResources().getConfiguration().orientation;
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            p.width = ScreenUtil.getLongSide(context) / 5 * 4;
        }else{
            p.width = ScreenUtil.getShortSide(context)/5 *4;
        }

        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialogWindow.setGravity(Gravity.CENTER);
    }
}
