/*
 * Asks the user to rate the app with three choices: open a store page, open the in-app feedback
 * page, or close. The activity given to the constructor launches the intents and is used for the
 * finishing check. onViewClicked picks the action from the tapped view's id, and all three handled
 * ids end in dismiss(). show() also stores false under SHOW_RATE_DIALOG, so the flag is cleared
 * whenever the dialog actually appears, whichever button is tapped later. Keys and outside touches
 * cannot close it.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.ui.activity.PageContainerActivity;
import com.talrarel.pro.ui.activity.PageType;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.StringResources;

public class RateDialog extends BaseDialog implements DialogInterface.OnKeyListener {

    @BindView(R.id.dgjy)
    TextView tvTitle;
    @BindView(R.id.dDuP)
    TextView tv_love_it;
    @BindView(R.id.dBBN)
    TextView tv_feed_back;
    @BindView(R.id.dEqp)
    TextView tvClose;

    /**
     * The click handlers null-check this field, but show() does not.
     */
    private Activity activity;
    /**
     * activity should be non-null: show() calls activity.isFinishing() directly, so a null
     * activity throws there.
     */
    public RateDialog(Activity activity) {
        super(activity, R.style.NoBackGroundDialog);
        this.activity = activity;
    }

    @Override
    public void applyTexts() {
        tvTitle.setText(StringResources.getInstance().getString(712));
        tv_love_it.setText(StringResources.getInstance().getString(710));
        tv_feed_back.setText(StringResources.getInstance().getString(709));
        tvClose.setText(StringResources.getInstance().getString(589));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This line and the key listener leave the three buttons as the only way out.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.n14trousseau_next;
    }


    @OnClick({R.id.dDuP, R.id.dBBN, R.id.dEqp})
    public void onViewClicked(View view) {
        // Any id other than the three bound ones falls through without dismissing. Only these
        // three ids are wired to this method.
        switch (view.getId()) {
            case R.id.dDuP:
                //love it 去商店评分
                if (activity != null) {
                    // The event is logged only when activity is non-null, just before the store
                    // intent is started.
                    EventReporter.logEvent("", "22");
                    // The store URL is built from the activity's package name. startActivity
                    // throws ActivityNotFoundException if nothing can handle this ACTION_VIEW
                    // intent.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id="+activity.getPackageName()));
                    activity.startActivity(intent);
                }
                dismiss();
                break;
            case R.id.dBBN:
                //feedback
                if (activity != null) {
                    Intent intent = new Intent(activity, PageContainerActivity.class);
                    // Selects the feedback page by passing PageType.FEEDBACK's value under
                    // BUNDLE_KEY_PAGE.
                    intent.putExtra(PageContainerActivity.BUNDLE_KEY_PAGE, PageType.FEEDBACK.getValue());
                    activity.startActivity(intent);
                }
                dismiss();
                break;
            case R.id.dEqp:
                dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // Uses the stored activity, not mContext, to check for finishing. Returning early skips
        // the preference write below.
        if (activity.isFinishing()) {
            return;
        }
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is four fifths of the screen, with truncation: 720 px gives 720 / 5 = 144, and
        // 144 * 4 = 576 px.
        lp.width = (ScreenUtil.getScreenWidth(activity) / 5) * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.CENTER);
        // Written only after the window is shown and configured. If a later tap throws, the flag
        // is already false.
        PreferenceUtils.putBoolean(mContext, PrefKeys.SHOW_RATE_DIALOG, false);
    }


    // Consumes every key so the dialog cannot be dismissed by keys.
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }
}
