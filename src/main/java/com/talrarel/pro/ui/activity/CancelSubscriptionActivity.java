/*
 * Shows eight selectable cancellation reasons and turns the chosen one into either a server report
 * or a billing step. A tap on a reason icon goes to onClick, which clears all icons, marks the
 * tapped one and stores its number in cancelPos. Reasons 4–7 also open a confirmation popup, and
 * reason 8 reveals a free-text box that must be non-blank before continue is enabled. Continue,
 * from the screen or the popup, runs cancelSub. cancelSub checks the login and paid state, then
 * reports the reason through reportServerFB and finishes, or first sends the user through a
 * subscribe flow or SubscriptionDialog. cancelPos is the state that onClick, checkBtnSelect and
 * reportServerFB share.
 */
package com.talrarel.pro.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.android.billingclient.api.r;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity;
import com.talrarel.pro.billing.SubscriptionFlowImpl;
import com.talrarel.pro.billing.ResultListener;
import com.talrarel.pro.billing.SubscriptionManager;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.ui.dialogs.SubscriptionDialog;
import com.talrarel.pro.ui.popwindow.CenteredPopup;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.ToastUtils;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ResourceUtil;

import java.util.List;

/**
 * Each of the eight reason icons uses this activity as its click listener, and onClick tells them
 * apart by view id.
 */
public class CancelSubscriptionActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    @Override
    protected String pageName() {
        return null;
    }

    @BindView(R.id.dlFd)
    ImageView ivBack;

    @BindView(R.id.dnzO)
    ImageView iv_close;

    @BindView(R.id.dgjy)
    TextView tvTitle;

    @BindView(R.id.dfWv)
    ThemeImageView rb_01;

    @BindView(R.id.dfVk)
    ThemeImageView rb_02;

    @BindView(R.id.dfwg)
    ThemeImageView rb_03;

    @BindView(R.id.dfuV)
    ThemeImageView rb_04;

    @BindView(R.id.dfUY)
    ThemeImageView rb_05;

    @BindView(R.id.dfTo)
    ThemeImageView rb_06;

    @BindView(R.id.dfuv)
    ThemeImageView rb_07;

    @BindView(R.id.devB)
    ThemeImageView rb_08;

    @BindView(R.id.dNTS)
    LinearLayout ly_other;

    @BindView(R.id.dMRJ)
    TextView tv_desc;

    @BindView(R.id.dKsB)
    EditText et_content;

    @BindView(R.id.deyR)
    TextView tv_continue;

    @BindView(R.id.dnbt)
    TextView tv_text_num;

    @BindView(R.id.dcly)
    ScrollView scroll_view;

    /**
     * Set in onCreate from the extra that startActivity writes, or 1 when the launch intent has no
     * such extra.
     */
    private int mSource;

    @BindView(R.id.dFkg)
    TextView tv_01;
    @BindView(R.id.dFKG)
    TextView tv_02;
    @BindView(R.id.dFKK)
    TextView tv_03;
    @BindView(R.id.dFHA)
    TextView tv_04;
    @BindView(R.id.dFHo)
    TextView tv_05;
    @BindView(R.id.dFIJ)
    TextView tv_06;
    @BindView(R.id.dFIm)
    TextView tv_07;
    @BindView(R.id.dFgO)
    TextView tv_08;
    /**
     * The chosen reason as a string from "1" to "8", with "0" until a reason is tapped.
     * checkBtnSelect asks for typed text only when it is "8", and reportServerFB sends the typed
     * text only for "8".
     */
    private String cancelPos = "0";

    /**
     * Writes the source under the same decoded key that onCreate reads, so the two keys must stay
     * identical or onCreate falls back to 1.
     */
    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, CancelSubscriptionActivity.class);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), source);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.k2cudgel_inhale;
    }

    @Override
    protected void setViewText() {
        // Puts every icon back on drawable 267, the one onClick gives to unchosen icons, so the
        // screen starts with no reason marked.
        resetUI();
        tvTitle.setText(StringResources.getInstance().getString(1035));
        tv_desc.setText(StringResources.getInstance().getString(1055));

        tv_01.setText(StringResources.getInstance().getString(1038));
        tv_02.setText(StringResources.getInstance().getString(1037));
        tv_03.setText(StringResources.getInstance().getString(1036));
        tv_04.setText(StringResources.getInstance().getString(1081));
        tv_05.setText(StringResources.getInstance().getString(1042));
        tv_06.setText(StringResources.getInstance().getString(1041));
        tv_07.setText(StringResources.getInstance().getString(1040));
        tv_08.setText(StringResources.getInstance().getString(1046));
        tv_continue.setText(StringResources.getInstance().getString(774));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 1 when the caller did not go through startActivity.
        mSource = getIntent().getIntExtra(StringResources.decode(new byte[]{}, new byte[]{}), 1);
        initView();
    }

    /**
     * Continue starts disabled, using the same background and text colour as the disabled branch
     * of checkBtnSelect. Keep the two in step so the button looks the same on first display and
     * after re-evaluation.
     */
    private void initView() {
        // Uses the same "length/300" format that afterTextChanged writes, so the counter reads the
        // same before and after the first edit.
        tv_text_num.setText("0/300");
        tv_continue.setEnabled(false);
        tv_continue.setBackgroundResource(R.drawable.t14headers_color);
        tv_continue.setTextColor(getResources().getColor(R.color.aje));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the direct path to cancelSub; the popup for reasons 4–7 reaches it
                // through its own continue button.
                cancelSub();
            }
        });
        rb_01.setOnClickListener(this);
        rb_02.setOnClickListener(this);
        rb_03.setOnClickListener(this);
        rb_04.setOnClickListener(this);
        rb_05.setOnClickListener(this);
        rb_06.setOnClickListener(this);
        rb_07.setOnClickListener(this);
        rb_08.setOnClickListener(this);
        // After each edit the counter is updated and checkBtnSelect runs again. For reason 8 the
        // button therefore toggles as the text turns blank or non-blank.
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();
                tv_text_num.setText(value.length() + "/300");
                checkBtnSelect();
            }
        });
        // Called on every layout pass of the window. The bottom of the visible frame is subtracted
        // from the root view height to estimate the keyboard height. For example, a root of 2000
        // px and a frame bottom of 1200 px give 800, which passes the check and scrolls the form
        // to the bottom so the text box stays in view.
        et_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                et_content.getWindowVisibleDisplayFrame(r);

                // 根视图高度
                int visibleHeight = et_content.getRootView().getHeight();
                // 获取键盘高度
                int keyboardHeight = visibleHeight - r.bottom;
                // Gaps of 200 px or less are not treated as an open keyboard, so no scroll
                // happens.
                if (keyboardHeight > 200) {
                    // The scroll is posted so it runs after the current layout pass has finished,
                    // when the content height includes any newly shown views.
                    scroll_view.post(new Runnable() {
                        @Override
                        public void run() {
                            scroll_view.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
            }
        });
    }

    /**
     * Enables continue unless reason 8 is chosen with blank text. The text is trimmed first, so "
     * " counts as empty and keeps the button disabled. Any other value, including "0", enables it.
     */
    private void checkBtnSelect() {
        if (TextUtils.equals(cancelPos, "8")) {
            if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                tv_continue.setEnabled(false);
                tv_continue.setBackgroundResource(R.drawable.t14headers_color);
                tv_continue.setTextColor(getResources().getColor(R.color.aje));
            } else {
                tv_continue.setEnabled(true);
                tv_continue.setBackgroundResource(R.drawable.i6length_radius);
                tv_continue.setTextColor(getResources().getColor(R.color.aFm));
            }
        } else {
            tv_continue.setEnabled(true);
            tv_continue.setBackgroundResource(R.drawable.i6length_radius);
            tv_continue.setTextColor(getResources().getColor(R.color.aFm));
        }
    }

    /**
     * Any result that comes back with RESULT_OK closes this screen as well.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Gives all eight icons the drawable that marks them as unchosen.
     */
    private void resetUI() {
        rb_01.setMyImageDrawable(267);
        rb_02.setMyImageDrawable(267);
        rb_03.setMyImageDrawable(267);
        rb_04.setMyImageDrawable(267);
        rb_05.setMyImageDrawable(267);
        rb_06.setMyImageDrawable(267);
        rb_07.setMyImageDrawable(267);
        rb_08.setMyImageDrawable(267);
    }

    /**
     * Clearing every icon and hiding the free-text box first means only the tapped reason ends up
     * marked. The box becomes visible again only for reason 8. checkBtnSelect runs last so the
     * button matches the new choice, for example when switching from "8" with empty text to "3"
     * enables it.
     */
    @Override
    public void onClick(View v) {
        resetUI();
        ly_other.setVisibility(View.GONE);
        switch (v.getId()) {
            case R.id.dfWv:
                rb_01.setMyImageDrawable(254);
                cancelPos = "1";
                break;
            case R.id.dfVk:
                rb_02.setMyImageDrawable(254);
                cancelPos = "2";
                break;
            case R.id.dfwg:
                rb_03.setMyImageDrawable(254);
                cancelPos = "3";
                break;
            case R.id.dfuV:
                rb_04.setMyImageDrawable(254);
                cancelPos = "4";
                // Reasons 4 through 7 also open a confirmation popup whose tips depend on the
                // number passed.
                showDialog1(4);
                break;
            case R.id.dfUY:
                rb_05.setMyImageDrawable(254);
                cancelPos = "5";
                showDialog1(5);
                break;
            case R.id.dfTo:
                rb_06.setMyImageDrawable(254);
                cancelPos = "6";
                showDialog1(6);
                break;
            case R.id.dfuv:
                rb_07.setMyImageDrawable(254);
                cancelPos = "7";
                showDialog1(7);
                break;
            case R.id.devB:
                rb_08.setMyImageDrawable(254);
                cancelPos = "8";
                ly_other.setVisibility(View.VISIBLE);
                break;
        }
        checkBtnSelect();
    }


    /**
     * Inflates a popup through CenteredPopup, and tapping its root view dismisses it. The number
     * picks the two tip texts; any value other than 4–7 leaves the tips as the layout defines
     * them. The popup's continue button goes on to cancelSub, while its cancel button closes this
     * screen without cancelling.
     */
    private void showDialog1(int test) {

        View view = LayoutInflater.from(CancelSubscriptionActivity.this).inflate(R.layout.x4change_selection, null);
        CenteredPopup floatingPopup = new CenteredPopup(view, null);
        PopupWindow popupWindow = floatingPopup.getPopupWindow();
        RelativeLayout root = view.findViewById(R.id.dHGd);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // This local variable hides the activity's tv_continue field. Everything below refers to
        // the popup's button, not the screen's.
        TextView tv_continue = view.findViewById(R.id.dgPP);
        TextView tv_cancel = view.findViewById(R.id.dgFP);
        TextView tv_tip1 = view.findViewById(R.id.dnii);
        TextView tv_tip2 = view.findViewById(R.id.dmVp);


        tv_continue.setText(StringResources.getInstance().getString(1053));
        tv_cancel.setText(StringResources.getInstance().getString(1086));

        if (test == 4) {
            tv_tip1.setText(StringResources.getInstance().getString(1039));
            tv_tip2.setText(StringResources.getInstance().getString(1030));
        } else if (test == 5) {
            tv_tip1.setText(StringResources.getInstance().getString(1042));
            tv_tip2.setText(StringResources.getInstance().getString(1028));
        } else if (test == 6) {
            tv_tip1.setText(StringResources.getInstance().getString(1062));
            tv_tip2.setText(StringResources.getInstance().getString(1029));
        } else if (test == 7) {
            tv_tip1.setText(StringResources.getInstance().getString(1078));
            tv_tip2.setText(StringResources.getInstance().getString(1056));
        }


        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before cancelSub so it does not stay on screen above any
                // toast, dialog or next page that cancelSub opens.
                popupWindow.dismiss();
                cancelSub();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                finish();
            }
        });
    }

    /**
     * Sends the chosen reason to the server. The typed text is sent only for reason 8; any other
     * reason sends "", even if text was typed before switching. Both callbacks are empty, so the
     * outcome of the request never changes the UI.
     */
    private void reportServerFB() {
        String content = et_content.getText().toString();
        if (!TextUtils.equals(cancelPos, "8")) {
            content = "";
        }
        ApiService.submitPayment(18, cancelPos, 0, "", content, UserSession.getUserInfo().email, new StatusListener() {
            @Override
            public void onMessageReceived(int code, String msg) {

            }

            @Override
            public void onCodeReceived(int code, String token) {
            }
        });
    }

    /**
     * Checks run in order, and each one can stop the flow. For the type-two case the user must be
     * logged in, or the source page "9" opens, and must also pass the paid-flag check and have sub
     * other than "0". The paid-flag check then applies to every case. Finally the stored purchases
     * decide between reporting right away, a subscribe flow, or SubscriptionDialog.
     */
    private void cancelSub() {
        if (AppState.getInstance().isTypeTwo()) {
            if (!UserSession.isLoggedIn()) {
                ActivityNavigator.startSourcePage(this, "9");
                return;
            } else {
                if (!AppState.getInstance().hasPaidFlags() || TextUtils.equals(UserSession.getUserInfo().sub, "0")) {
                    ToastUtils.showToast(CancelSubscriptionActivity.this, ResourceUtil.getString(R.string.Not_subscribed));
                    return;
                }
            }
        }
        // Runs for every app type, not only type two, so without paid flags the screen just shows
        // the not-subscribed toast.
        if (!AppState.getInstance().hasPaidFlags()) {
            ToastUtils.showToast(CancelSubscriptionActivity.this, ResourceUtil.getString(R.string.Not_subscribed));
            return;
        }

        List<r> purchases = SubscriptionManager.getInstance().getPurchases();
        // 已有有效订阅
        if (purchases.size() > 0 && UserSession.isLoggedIn() && UserSession.isSubValid()) {
            ScreenUtil.showMessage(this, StringResources.decode(new byte[]{}, new byte[]{}));
            reportServerFB();
            finish();
        } else {
            // The subscribe flow is used when the user is logged out, has the bb flag set, has an
            // app_os other than "1", or has no purchases. The reason is reported only after
            // onSuccess, so a subscribe that never succeeds sends nothing.
            if (!UserSession.isLoggedIn()
                    || UserSession.getUserInfo().bb
                    || !TextUtils.equals(UserSession.getUserInfo().app_os, "1") || purchases.size() <= 0) {
                SubscriptionFlowImpl.getInstance().subscribe(CancelSubscriptionActivity.this, "",
                        new ResultListener() {
                            @Override
                            public void onSuccess(Object object) {
                                reportServerFB();
                                finish();
                            }

                            @Override
                            public void onFinish(Object object) {
                            }
                        });
            } else {
                // Only the first purchase is used, and its name comes from the first entry of its
                // l() result, cast to String.
                r purchase = purchases.get(0);
                String oldName = getGoogleSubName((String) purchase.l().get(0));
                String newName = getGoogleSubName(UserSession.getUserInfo().pid);
                // The flag argument is true only when the user's sub equals "1". Both dialog
                // actions report and finish, while onClose leaves the user on this screen.
                new SubscriptionDialog(this, oldName, purchase.n(),
                        newName, TextUtils.equals(UserSession.getUserInfo().sub, "1"), new SubscriptionDialog.SubscriptionDialogListener() {
                    @Override
                    public void onPrimaryAction() {
                        reportServerFB();
                        ScreenUtil.showMessage(CancelSubscriptionActivity.this, StringResources.decode(new byte[]{}, new byte[]{}));
                        finish();
                    }

                    @Override
                    public void onClose() {
                    }

                    @Override
                    public void onSecondaryAction() {
                        reportServerFB();
                        ScreenUtil.showMessage(CancelSubscriptionActivity.this, StringResources.decode(new byte[]{}, new byte[]{}));
                        finish();
                    }
                }).show();
            }
        }
    }

    /**
     * Lowercases the id and tests it against decoded markers. The outer test picks one of two
     * groups, and within a group the first marker found wins, so order matters when an id contains
     * several markers. A null or empty id, or no match, returns "".
     */
    private String getGoogleSubName(String oldsub) {
        String googleSubName = "";
        if (!TextUtils.isEmpty(oldsub)) {
            if (oldsub.toLowerCase().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {

                if (oldsub.toLowerCase().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                    googleSubName = StringResources.decode(new byte[]{}, new byte[]{});
                } else if (oldsub.toLowerCase().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                    googleSubName = StringResources.decode(new byte[]{}, new byte[]{});
                } else if (oldsub.toLowerCase().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                    googleSubName = StringResources.decode(new byte[]{}, new byte[]{});
                }
            } else {
                if (oldsub.toLowerCase().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                    googleSubName = StringResources.decode(new byte[]{}, new byte[]{});
                } else if (oldsub.toLowerCase().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                    googleSubName = StringResources.decode(new byte[]{}, new byte[]{});
                } else if (oldsub.toLowerCase().contains(StringResources.decode(new byte[]{}, new byte[]{}))) {
                    googleSubName = StringResources.decode(new byte[]{}, new byte[]{});
                }
            }
        }
        return googleSubName;
    }
}
