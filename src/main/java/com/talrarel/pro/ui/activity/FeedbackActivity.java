/*
 * Collects a free-text description and submits it through ApiService with the signed-in user's
 * email. initView keeps the continue view disabled while the text is empty, focuses the field, and
 * shows the keyboard 500 ms later. Continue calls cancelSub, which fires the request, sets
 * RESULT_OK and finishes at once without waiting for either callback. The two close views finish
 * without setting a result. The caller receives the result under FEEDBACK_CODE.
 */
package com.talrarel.pro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.util.StringResources;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.dEUt)
    EditText et_desc;
    @BindView(R.id.deyR)
    TextView tv_continue;
    @BindView(R.id.dgjy)
    TextView tv_title;


    @BindView(R.id.dgmD)
    TextView tv_cancel_des;

    /**
     * The request code the caller's onActivityResult must match to recognise this screen's result.
     */
    public static int FEEDBACK_CODE = 151;

    /**
     * Takes an Activity rather than a Context because startActivityForResult is an Activity
     * method. The result returns to that activity's onActivityResult.
     */
    public static void startActivity(Activity context, int code) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra(StringResources.decrypt(new byte[]{}, new byte[]{}), code);
        context.startActivityForResult(intent, FEEDBACK_CODE);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.o14quartile_blur;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        tv_title.setText(StringResources.getInstance().getString(891));
        tv_cancel_des.setText(StringResources.getInstance().getString(893));
        tv_continue.setText(StringResources.getInstance().getString(774));
    }

    private void initView() {
        tv_continue.setEnabled(false);
        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables continue, including whitespace only; for example, a
                // single space enables it. Clearing the field disables it and restores the
                // inactive background and color.
                if (s.length() > 0) {
                    tv_continue.setEnabled(true);
                    tv_continue.setBackgroundResource(R.drawable.z16verbose_available);
                    tv_continue.setTextColor(getResources().getColor(R.color.aAn));
                } else {
                    tv_continue.setEnabled(false);
                    tv_continue.setBackgroundResource(R.drawable.n13insertion_insets);
                    tv_continue.setTextColor(getResources().getColor(R.color.aaw));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_desc.requestFocus();
        // The Handler is created on the main thread during onCreate, so the delayed runnable also
        // runs there. Focus is requested first so that showSoftInput targets et_desc.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(et_desc, 0);
        }, 500);
    }


    @OnClick({R.id.dihY, R.id.deyR, R.id.dlFd})
    public void onViewClicked(View view) {
        // dihY and dlFd finish without setResult, so the caller sees RESULT_CANCELED. Only deyR
        // leads to RESULT_OK.
        switch (view.getId()) {
            case R.id.dihY:
            case R.id.dlFd:
                finish();
                break;
            case R.id.deyR:
                cancelSub();
                break;
            default:
                break;
        }
    }


    /**
     * Disabling continue first stops a second tap from sending again before finish takes effect.
     * Both callbacks are empty, so the caller gets RESULT_OK whatever the request's outcome.
     */
    private void cancelSub() {
        tv_continue.setEnabled(false);
        ApiService.submitPayment(18, "", 0, "", et_desc.getText().toString(), UserSession.getUser().email, new StatusListener() {
            @Override
            public void onCodeReceived(int errorType, String errorMessage) {

            }

            @Override
            public void onMessageReceived(int caseNumber, String message) {

            }
        });
        setResult(RESULT_OK);
        finish();
    }
}
