/*
 * Screen where the user types an address and submits it to add a family member. On create it
 * focuses the input and opens the keyboard. Submit hides the keyboard and sends the trimmed text
 * through ApiService.fetchByFid, whose listener sends either a status code or a parsed result into
 * showAddMessage. That method maps known codes to localized texts and chooses the feedback: a
 * dialog that refocuses the input, a toast with the field cleared, a toast followed by finish, or
 * a plain toast.
 */
package com.talrarel.pro.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.data.bean.AddMemberResult;
import com.talrarel.pro.ui.dialogs.MessageDialog;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ResourceUtil;

public class FamilyMemberAddActivity extends BaseActivity {
    @BindView(R.id.dlbC)
    EditText ed_family_email;
    @BindView(R.id.dgjy)
    TextView tv_title;
    @BindView(R.id.dnnY)
    TextView tv_amily_des;
    public static final int ADD_SUCCESS_CODE = 1011;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, FamilyMemberAddActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Starts the screen so that the caller later receives onActivityResult with the given
     * requestCode.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, FamilyMemberAddActivity.class);
        activity.startActivityForResult(intent, requestCode);

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    private void initView() {
        showInputTips(ed_family_email);
    }

    /**
     * Cancel (dlFd) and submit (dIeD) share one handler, and the switch tells them apart by the
     * clicked view's id; any other id does nothing.
     */
    @OnClick({R.id.dIeD, R.id.dlFd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dlFd:
                finish();
                break;
            case R.id.dIeD:
                addMember();
                break;
        }
    }


    private void addMember() {
        // The keyboard is hidden first, then the trimmed input is sent; leading and trailing
        // spaces never reach the request, and an empty field is still sent as an empty string.
        ResourceUtil.hideSoftInput(this, ed_family_email);
        ApiService.fetchByFid(ed_family_email.getText().toString().trim(), new StatusListener() {
            @Override
            public void onCodeReceived(int code, String msg) {
                showAddMessage(code, msg);
            }

            @Override
            public void onMessageReceived(int code, String msg) {
                // Result path: the body is parsed as AddMemberResult, and only a non-null result
                // leads to the success branch with code 200; a null result shows no feedback at
                // all.
                AddMemberResult addMemberResult = (AddMemberResult) JsonUtils.fromJson2(msg, AddMemberResult.class);
                if (addMemberResult != null) {
                    showAddMessage(200, "");
                }
            }
        });
    }

    /**
     * Codes 200, 300, 301 and 302 replace msg with a fixed localized string, while any other code
     * keeps the incoming msg. For example, 301 clears the input and toasts text 857, and 500
     * toasts the server's text unchanged.
     */
    private void showAddMessage(int code, String msg) {
        switch (code) {
            case 200:
                msg = StringResources.getInstance().getString(836);
                break;
            case 300:
                msg = StringResources.getInstance().getString(825);
                break;
            case 301:
                msg = StringResources.getInstance().getString(857);
                break;
            case 302:
                msg = StringResources.getInstance().getString(818);
                break;
        }
        // For 300 and 302 the message appears in a dialog, and confirming it refocuses the field
        // and reopens the keyboard through showInputTips.
        if (code == 300 || code == 302) {
            new MessageDialog(this, msg, new MessageDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    showInputTips(ed_family_email);
                }
            }).show();
        } else if (code == 301) {
            ed_family_email.setText("");
            ToastUtils.showShortToast(msg);
        } else if (code == 200) {
            ToastUtils.showShortToast(msg);
            finish();
        } else {
            ToastUtils.showShortToast(msg);
        }
    }

    /**
     * Focus is taken at once, but the keyboard is requested 500 ms later. new Handler() binds to
     * the calling thread's looper, so this must run on the UI thread.
     */
    private void showInputTips(final EditText target) {

        target.requestFocus();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(target, 0);
            }
        }, 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j4buffering_task;
    }

    @Override
    protected void setViewText() {
        // Title, hint and description come from StringResources by numeric key.
        tv_title.setText(StringResources.getInstance().getString(839));
        ed_family_email.setHint(StringResources.getInstance().getString(824));
        tv_amily_des.setText(StringResources.getInstance().getString(859));

    }

    @Override
    protected String pageName() {
        return null;
    }
}
