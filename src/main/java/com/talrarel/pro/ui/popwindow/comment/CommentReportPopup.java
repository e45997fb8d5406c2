/*
 * Shows a popup for reporting a comment: the user picks one of seven radio-button reasons, may
 * type a description, and then submits or closes it. createContentView inflates a landscape or
 * portrait layout and binds its views. initViews, called from the constructor, reads those bound
 * fields, so binding must already have happened. The radio-group listener, the description
 * TextWatcher and submitReport share selectedOption and the enabled state of the submit view.
 * Submitting shows a toast, dismisses, and sends the report through ApiService with a listener
 * that ignores the reply; showPopup anchors it at the bottom, shifted right in landscape.
 */
package com.talrarel.pro.ui.popwindow.comment;

import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.core.user.UserSession;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.ui.popwindow.BaseOverlayPopup;
import com.talrarel.pro.ui.widget.CustomRadioGroup;
import com.talrarel.pro.util.KeyboardObserver;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.DisplayUtils;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.ResourceUtil;

public class CommentReportPopup extends BaseOverlayPopup {
    @BindView(R.id.dNBh)
    CustomRadioGroup xRadioGroup;
    @BindView(R.id.dlif)
    RadioButton rb_1;
    @BindView(R.id.dGiI)
    RadioButton rb_2;
    @BindView(R.id.dGhP)
    RadioButton rb_3;
    @BindView(R.id.dGfj)
    RadioButton rb_4;
    @BindView(R.id.dGfH)
    RadioButton rb_5;
    @BindView(R.id.dGgf)
    RadioButton rb_6;
    @BindView(R.id.dGFj)
    RadioButton rb_7;

    @BindView(R.id.dchn)
    EditText tv_des;
    @BindView(R.id.dDzd)
    TextView tv_submit;
    @BindView(R.id.dnzO)
    ImageView iv_close;
    @BindView(R.id.dgjy)
    TextView tv_title;
    @BindView(R.id.dNuM)
    TextView tv_title2;
    @BindView(R.id.dNUK)
    TextView tv_title3;
    @BindView(R.id.dcly)
    ScrollView scroll_view;

    View contentView;

    /**
     * Label text of the checked reason, copied from the button's visible text. Empty means nothing
     * has been chosen yet, and submitReport then returns without sending.
     */
    private String selectedOption = "";
    /**
     * Passed unchanged to ApiService.submitMulti together with the object id and object type.
     */
    private String commentId;
    private String objectId;
    private String objectType;
    String remark = "";

    public CommentReportPopup(FragmentActivity activity, String commentId, String objectId, String objectType) {
        super(activity);
        this.commentId = commentId;
        this.objectId = objectId;
        // The three ids are stored before initViews runs, so the listeners it installs see them.
        // The views it touches are those bound when createContentView ran.
        this.objectType = objectType;
        initViews();
    }

    private void initViews() {
        // Every label, option and hint is read from StringResources by numeric key and set here,
        // so the texts shown come from that lookup rather than from the layout.
        tv_title.setText(StringResources.getInstance().getString(1254));
        tv_title2.setText(StringResources.getInstance().getString(1260));
        tv_title3.setText(StringResources.getInstance().getString(1237));
        rb_1.setText(StringResources.getInstance().getString(1242));
        rb_2.setText(StringResources.getInstance().getString(1226));
        rb_3.setText(StringResources.getInstance().getString(1243));
        rb_4.setText(StringResources.getInstance().getString(1252));
        rb_5.setText(StringResources.getInstance().getString(1256));
        rb_6.setText(StringResources.getInstance().getString(1257));
        rb_7.setText(StringResources.getInstance().getString(1224));
        tv_des.setHint(StringResources.getInstance().getString(1246));
        tv_submit.setText(StringResources.getInstance().getString(384));
        // On each change, all seven buttons and the description are first reset to the unselected
        // style and submit is re-enabled; then only the checked button is highlighted. Resetting
        // them all removes any need to remember which button was checked before.
        xRadioGroup.setOnCheckedChangeListener(new CustomRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CustomRadioGroup group, @IdRes int checkedId) {
                rb_1.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color_hint));
                rb_2.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color_hint));
                rb_3.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color_hint));
                rb_4.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color_hint));
                rb_5.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color_hint));
                rb_6.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color_hint));
                rb_7.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color_hint));
                rb_1.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image3));
                rb_2.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image3));
                rb_3.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image3));
                rb_4.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image3));
                rb_5.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image3));
                rb_6.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image3));
                rb_7.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image3));
                tv_des.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image3));
                // Restores the default hint in case the seventh reason had replaced it on an
                // earlier check.
                tv_des.setHint(StringResources.getInstance().getString(1246));
                tv_submit.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image4));
                tv_submit.setTextColor(activity.getResources().getColor(R.color.aFm));
                // Submit is enabled for every reason here; only the seventh-reason case below can
                // turn it back off.
                tv_submit.setEnabled(true);
                switch (checkedId) {
                    case R.id.dGiI:
                        rb_2.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color3));
                        rb_2.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image8));
                        selectedOption = rb_2.getText().toString();
                        break;
                    case R.id.dGhP:
                        rb_3.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color3));
                        rb_3.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image8));
                        selectedOption = rb_3.getText().toString();
                        break;
                    case R.id.dGfj:
                        rb_4.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color3));
                        rb_4.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image8));
                        selectedOption = rb_4.getText().toString();
                        break;
                    case R.id.dGfH:
                        rb_5.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color3));
                        rb_5.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image8));
                        selectedOption = rb_5.getText().toString();
                        break;
                    case R.id.dGgf:
                        rb_6.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color3));
                        rb_6.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image8));
                        selectedOption = rb_6.getText().toString();
                        break;
                    case R.id.dGFj:
                        // The last option requires a description before it can be submitted
                        rb_7.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color3));
                        rb_7.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image8));
                        selectedOption = rb_7.getText().toString();
                        tv_des.setHint(StringResources.getInstance().getString(1250));
                        tv_des.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image8));
                        // Example: choosing the seventh reason with an empty description leaves
                        // submit disabled until text is typed and the TextWatcher enables it. If
                        // text was already present, submit stays enabled from the reset above.
                        if (TextUtils.isEmpty(tv_des.getText().toString())) {
                            tv_submit.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image3));
                            tv_submit.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color_hint));
                            tv_submit.setEnabled(false);
                        }
                        break;
                    case R.id.dlif:
                        rb_1.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color3));
                        rb_1.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image8));
                        selectedOption = rb_1.getText().toString();
                        break;
                }
            }
        });
        // Sets submit on or off by whether the description is empty, whatever reason is checked.
        // Clearing the text disables submit even for reasons one to six, and typing enables it
        // even with no reason chosen; submitReport still checks both cases.
        tv_des.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    tv_submit.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image3));
                    tv_submit.setTextColor(ResourceUtil.getThemeColor(activity, R.attr.theme_m_text_color_hint));
                    tv_submit.setEnabled(false);
                } else {
                    tv_submit.setBackgroundResource(ResourceUtil.getThemeResId(activity, R.attr.theme_m_change_image4));
                    tv_submit.setTextColor(activity.getResources().getColor(R.color.aFm));
                    tv_submit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        KeyboardObserver.get(activity).setListener(new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardShown() {
                // Keep the description field visible above the keyboard
                scroll_view.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posting runs the scroll after the pending layout pass, so fullScroll
                        // works with the updated scroll size and reaches the bottom field.
                        scroll_view.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }

            @Override
            public void onKeyboardHidden() {

            }
        });
    }

    /**
     * A report with no reason, or with the seventh reason and no description, is dropped
     * silently. The reason is matched by its label text, not by button id.
     */
    private void submitReport() {
        if (TextUtils.isEmpty(selectedOption) || (TextUtils.equals(selectedOption, rb_7.getText().toString()) && TextUtils.isEmpty(tv_des.getText().toString()))) {
            return;
        }
        // The toast and dismiss come before the request is sent, and both listener callbacks are
        // empty, so the user sees the same result whatever the server answers.
        ToastUtils.showShortToast(StringResources.getInstance().getString(1239));
        dismiss();
        // For reasons one to six the description is sent even when empty; the chosen reason
        // travels as its label text.
        ApiService.submitMulti(commentId, UserSession.getUserId(), objectId, objectType
                , tv_des.getText().toString(), selectedOption, new StatusListener() {
                    @Override
                    public void onMessageReceived(int status, String msg) {
                    }

                    @Override
                    public void onCodeReceived(int status, String msg) {
                    }
                });
    }

    /**
     * The generated binding routes clicks on the submit and close views here; any other id falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.dDzd, R.id.dnzO})
    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.dDzd:
                submitReport();
                break;
            case R.id.dnzO:
                dismiss();
                break;
        }
    }

    @Override
    protected View createContentView() {
        // The layout is chosen by the orientation at creation time, so a popup built in one
        // orientation keeps that layout. contentView is kept for showPopup, which passes it to
        // showAtLocation.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            contentView = LayoutInflater.from(activity).inflate(R.layout.h19days_truncation, null, false);
        } else {
            contentView = LayoutInflater.from(activity).inflate(R.layout.w22loading_called, null, false);
        }
        // This call fills every @BindView field that initViews and its listeners use.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    public void showPopup() {
        // Returns quietly when there is no activity or it is finishing, so nothing is shown for a
        // closing screen.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int screenWidth = DisplayUtils.getScreenWidth(activity);
            // Example: on a 2000-pixel-wide screen a fifth is 400, so the popup is placed at x =
            // 1200 from the left; with the 800-pixel width from getContentWidth it covers the
            // right two fifths.
            int i = screenWidth / 5;
            showAtLocation(contentView, Gravity.BOTTOM, i * 3, 0);
        } else {
            showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    protected boolean shouldShowOverlay() {
        return true;
    }

    @Override
    protected int getContentWidth() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            int screenWidth = DisplayUtils.getScreenWidth(activity);
            // Integer division drops the remainder, so the width can fall a few pixels short of
            // two fifths; for example 2003 pixels gives 400 * 2 = 800.
            int w = screenWidth / 5;
            return w * 2;
        } else {
            // Portrait spans the full screen width, read through ScreenUtil rather than the
            // DisplayUtils used for landscape.
            return ScreenUtil.getScreenWidth(activity);
        }
    }

    @Override
    protected int getContentHeight() {
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape fills the full height to match the right-hand panel placement in
            // showPopup; portrait wraps its content at the bottom.
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
