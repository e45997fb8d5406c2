/*
 * Collects a phone number and a country dialing code, and submits the two joined together through
 * ApiService.fetchByIdAndType, opening ResetPasswordActivity with that number when the listener's
 * onMessageReceived callback fires. On creation the country list is fetched and cached in
 * countryCodeBeans, and the row matching the device's country name is preselected. Tapping the
 * code label shows a searchable popup over the same cached list. The chosen dialing code lives in
 * the tag of tv_country_code, which setPhoneSeanCode reads, so nothing is submitted until a row
 * has been picked or preselected. The phone field's watcher makes the continue label clickable
 * from four characters on, and a 60-second countdown keeps it disabled after each submission.
 */
package com.talrarel.pro.mvc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.network.ApiService;
import com.talrarel.pro.network.ExtendedStatusListener;
import com.talrarel.pro.network.StatusListener;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.helper.ToastUtils;
import com.talrarel.pro.data.bean.CountryCodeResponse;
import com.talrarel.pro.ui.adapter.HistoryAdapter2;
import com.talrarel.pro.ui.popwindow.CenteredPopup;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class PhoneLoginActivity extends BaseActivity2 implements View.OnClickListener {
    /**
     * Cached country list shared by the preselection in getCountryCode2 and the popup in
     * getCountryCode; once it holds rows, later taps on the code label reuse it without a new
     * request.
     */
    private CountryCodeResponse countryCodeBeans;
    /**
     * Filtered rows for the popup search; cleared when the popup is built and on every search
     * edit, then handed to the adapter.
     */
    private List<List<String>> Countrydatas = new ArrayList<>();
    /**
     * Holds the type extra passed to startActivity; set in onCreate.
     */
    private String mSource;
    /**
     * Runs 60 seconds in one-second steps and is started by getVCode, so the continue label stays
     * disabled until onFinish.
     */
    CountDownTimer countDownTimerPhone = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {//每隔countDownInterval毫秒会回调一次onTick()方法
            String next = StringResources.getInstance().getString(774);
            tv_Continue.setEnabled(false);
            // Shows string 774 with the remaining whole seconds, e.g. 42300 ms left gives "(42)"
            // after the text because of integer division.
            tv_Continue.setText(next + "(" + millisUntilFinished / 1000 + ")");
        }

        @Override
        public void onFinish() {//倒计时完成后回调这个方法
            tv_Continue.setEnabled(true);
            // Re-enabling the label and resetting its text restores what onTick overwrote.
            setNextTvPhone();
        }
    };

    @Override
    protected void configTheme(io.github.leonhover.theme.a aTheme) {
        // Registers the shared theme styles on aTheme before the further settings applied to it.
        ThemeStore.registerThemeStyles(aTheme);
        aTheme.r(R.attr.colorPrimary);
        aTheme.u(true);
    }

    @Override
    protected String pageName() {
        return null;
    }

    /**
     * These package-private fields are assigned by PhoneLoginActivity_ViewBinding from the same
     * ids.
     */
    @BindView(R.id.dgxk)
    TextView tv_phone_number;
    @BindView(R.id.dbsQ)
    TextView tv_country_code;
    @BindView(R.id.dNcm)
    EditText et_phone_account;
    @BindView(R.id.deOD)
    ImageView iv_back;
    @BindView(R.id.djBW)
    TextView tv_title;
    @BindView(R.id.dJaf)
    TextView tv_Continue;
    @BindView(R.id.dJrE)
    TextView tv_phone_account_inputErrorState;

    @Override
    protected int getLayoutId() {
        return R.layout.y4fatigue_alignment;
    }

    /**
     * Callers pass type, stored as an extra under a key built by the same StringResources
     * expression that onCreate uses to read it into mSource.
     */
    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra(StringResources.normalize(StringResources.decode(new byte[]{}, new byte[]{})), type);
        context.startActivity(intent);
    }

    @Override
    protected void onThemeChangeType() {

    }

    private void initView() {
        tv_country_code.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        tv_Continue.setOnClickListener(this);
        et_phone_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit hides the message label that getVCode's onResponse may have shown.
                tv_phone_account_inputErrorState.setVisibility(View.INVISIBLE);
                String phone = et_phone_account.getText().toString();
                // Below four characters the continue label is made unclickable and given the hint
                // color and a different background, e.g. "123" keeps it off and "1234" turns it
                // on.
                if (TextUtils.isEmpty(phone) || phone.length() < 4) {
                    tv_Continue.setClickable(false);
                    tv_Continue.setTextColor(ResourceUtil.getAttrColor(PhoneLoginActivity.this, R.attr.theme_m_text_color_hint));
                    tv_Continue.setBackgroundResource(ResourceUtil.getAttrResId(PhoneLoginActivity.this, R.attr.theme_m_change_image24));
                } else {
                    tv_Continue.setClickable(true);
                    tv_Continue.setTextColor(ResourceUtil.getColor(R.color.aFm));
                    tv_Continue.setBackgroundResource(ResourceUtil.getAttrResId(PhoneLoginActivity.this, R.attr.theme_m_change_image26));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The ids match the bound fields: the country code label opens the picker, the continue
        // label submits, and the back image closes the screen.
        switch (v.getId()) {
            case R.id.dbsQ:
                getCountryCode();
                break;
            case R.id.dJaf:
                setPhoneSeanCode();
                break;
            case R.id.deOD:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Validates the trimmed number and submits it prefixed with the dialing code held in the
     * country label's tag.
     */
    private void setPhoneSeanCode() {
        String phone = et_phone_account.getText().toString().trim();
        boolean bTemp = true;
        if (TextUtils.isEmpty(phone)) {
            bTemp = false;
            // An empty number shows string 1052 in the message label and stops before any request.
            tv_phone_account_inputErrorState.setText(StringResources.getInstance().getString(1052));
        } else {
            tv_phone_account_inputErrorState.setText("");
        }
        if (!bTemp) {
            return;
        }
        // The tag is set only by the preselection in getCountryCode2 or by a pick in the popup;
        // while it is null or empty, the tap sends nothing.
        String code = (String) tv_country_code.getTag();
        if (!TextUtils.isEmpty(code)) {
            // The code is prefixed exactly as stored, e.g. tag "+86" and number "12345" send
            // "+8612345".
            getVCode(code + phone);
        }
    }

    /**
     * Shows a progress dialog and starts the countdown before the request, so the continue label
     * is locked whichever callback arrives; each of the three callbacks dismisses the dialog.
     */
    public void getVCode(final String phone) {
        showProgressDialog(0);
        if (countDownTimerPhone != null)
            countDownTimerPhone.start();
        ApiService.fetchByIdAndType(phone, 1, new ExtendedStatusListener() {
            @Override
            public void onResponse(int code, String message, String response) {
                dismissProgressDialog();
                // onResponse shows the server message in the message label, recolored and made
                // visible, while the countdown keeps running.
                tv_phone_account_inputErrorState.setText(message);
                tv_phone_account_inputErrorState.setTextColor(ResourceUtil.getAttrColor(PhoneLoginActivity.this, R.attr.theme_m_color_bg3));
                tv_phone_account_inputErrorState.setVisibility(View.VISIBLE);
            }

            @Override
            public void onMessageReceived(int message_id, String message) {
                dismissProgressDialog();
                tv_phone_account_inputErrorState.setText("");
                ToastUtils.showShortToast(StringResources.decode(new byte[]{}, new byte[]{}));

                // This path forwards the same full number, code included, to
                // ResetPasswordActivity.
                ResetPasswordActivity.startActivity(PhoneLoginActivity.this, phone);
            }

            @Override
            public void onCodeReceived(int code, String message) {
                dismissProgressDialog();
                // onCodeReceived only toasts the message and leaves the screen as it is.
                ToastUtils.showShortToast(message);
            }
        });
    }

    /**
     * Restores the label text to string 774, the same prefix that onTick uses.
     */
    private void setNextTvPhone() {
        String next = StringResources.getInstance().getString(774);
        tv_Continue.setText(next);
    }

    /**
     * Called from onCreate: fetches the country list, caches it in countryCodeBeans and preselects
     * a dialing code.
     */
    private void getCountryCode2() {
        ApiService.fetchSimpleGet(new StatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onMessageReceived(int code, String message) {
                // The parsed result replaces the cache; a null parse or empty data leaves the code
                // label untouched.
                countryCodeBeans = JsonUtils.fromJson2(message, CountryCodeResponse.class);
                String countriName = ScreenUtil.getCountryName(ResourceUtil.getContext());
                if (countryCodeBeans != null) {
                    if (countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
                        // Rows are compared case-insensitively by index 2 against the device
                        // country name, and the loop does not stop at a match, so the last
                        // matching row wins; the label gets "index2 index3" and the tag gets index
                        // 3 alone.
                        for (List<String> temp : countryCodeBeans.data) {
                            String code1 = temp.get(2);
                            code1 = code1.toLowerCase();
                            countriName = countriName.toLowerCase();
                            if (code1.equals(countriName)) {
                                tv_country_code.setText(temp.get(2) + " " + temp.get(3));
                                tv_country_code.setTag(temp.get(3));
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Opens the picker straight from the cache when it has rows; otherwise it fetches the list,
     * caches it and then opens the picker.
     */
    private void getCountryCode() {
        if (countryCodeBeans != null) {
            if (countryCodeBeans.data != null && countryCodeBeans.data.size() > 0) {
                showDialog1(countryCodeBeans);
                return;
            }
        }
        ApiService.fetchSimpleGet(new StatusListener() {
            @Override
            public void onCodeReceived(int code, String message) {
                // A failed fetch only toasts, so no popup is built.
                ToastUtils.showShortToast(message);
            }

            @Override
            public void onMessageReceived(int code, String message) {
                countryCodeBeans = JsonUtils.fromJson2(message, CountryCodeResponse.class);
                showDialog1(countryCodeBeans);
            }
        });
    }

    /**
     * Builds the picker over the given list: a row click writes the same text and tag as the
     * preselection, and a search box filters the rows.
     */
    private void showDialog1(CountryCodeResponse countryCodeResponse) {
        Countrydatas.clear();
        View viewCity = LayoutInflater.from(PhoneLoginActivity.this).inflate(R.layout.r14menu_sourly, null);
        // CenteredPopup wraps viewCity; the handle is kept so the row click and the background
        // click can dismiss it.
        PopupWindow popupWindow = new CenteredPopup(viewCity, null).getPopupWindow();
        RecyclerView rcy_content = (RecyclerView) viewCity.findViewById(R.id.diRQ);
        EditText et_searchBox = (EditText) viewCity.findViewById(R.id.dABQ);
        View tv_empty = viewCity.findViewById(R.id.dbxu);
        ThemeImageView iv_search = (ThemeImageView) viewCity.findViewById(R.id.dNAr);
        iv_search.setMyImageDrawable(265);
        et_searchBox.setHint(StringResources.getInstance().getString(1065));
        LinearLayoutManager manager = new LinearLayoutManager(PhoneLoginActivity.this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcy_content.setLayoutManager(manager);
        HistoryAdapter2 historyAdapter2 = new HistoryAdapter2(PhoneLoginActivity.this);
        // Starts with every row; the search watcher later swaps in Countrydatas or this full list.
        historyAdapter2.setDatas(countryCodeResponse.data);
        historyAdapter2.setItemClickLister(new HistoryAdapter2.OnHistoryClickListener() {
            @Override
            public void onHistoryClick(List<String> bean) {
                tv_country_code.setText(bean.get(2) + " " + bean.get(3));
                tv_country_code.setTag(bean.get(3));
                popupWindow.dismiss();
            }
        });
        rcy_content.setAdapter(historyAdapter2);
        et_searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Countrydatas.clear();
                String searchString = s.toString().trim();
                if (!TextUtils.isEmpty(searchString)) {
                    // Each row is added at most once, because the continue after a name or
                    // English-name prefix match skips the later checks.
                    for (List<String> temp : countryCodeResponse.data) {
                        String name = temp.get(1);
                        String englishName = temp.get(2);
                        String phoneCode = temp.get(3);
                        int length = searchString.length();
                        // The length check keeps substring in range, e.g. the search "chi" against
                        // the name "China" compares "Chi" lowercased and matches, while a name
                        // shorter than the search is skipped.
                        if (length <= name.length()) {
                            if (name.substring(0, length).toLowerCase().equals(searchString.toLowerCase())) {
                                Countrydatas.add(temp);
                                continue;
                            }
                        }
                        if (length <= englishName.length()) {
                            if (englishName.substring(0, length).toLowerCase().equals(searchString.toLowerCase())) {
                                Countrydatas.add(temp);
                                continue;
                            }
                        }
                        // phone codes are matched without their leading character
                        if (length < phoneCode.length()) {
                            // Widening the end by one offsets the start at index 1, e.g. with code
                            // "+86" the search "8" compares "8" and "86" compares "86", while
                            // "860" is skipped because 3 is not less than 3.
                            length++;
                            if (phoneCode.substring(1, length).toLowerCase().equals(searchString.toLowerCase())) {
                                Countrydatas.add(temp);
                            }
                        }
                    }
                    // The filtered rows are shown even when none match, which leaves the list
                    // empty.
                    historyAdapter2.setDatas(Countrydatas);
                    historyAdapter2.notifyDataSetChanged();
                } else {
                    // Clearing the search restores the full list.
                    Countrydatas.clear();
                    historyAdapter2.setDatas(countryCodeResponse.data);
                    historyAdapter2.notifyDataSetChanged();
                }
            }
        });

        // A click on the root of the popup content dismisses the popup.
        viewCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // An empty listener makes this view clickable, so touches on it are consumed here instead
        // of reaching the dismiss listener on viewCity.
        tv_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the type extra under the key built as in startActivity.
        mSource = getIntent().getStringExtra(StringResources.normalize(StringResources.decode(new byte[]{}, new byte[]{})));
        initView();
        // The country request starts after the listeners are attached, and its preselection fills
        // the code label without user action.
        getCountryCode2();
    }

    /**
     * Fills the labels from string ids and puts string 1137 into the message label in the normal
     * text color, which getVCode later recolors.
     */
    @Override
    protected void setViewText() {
        tv_phone_number.setText(StringResources.getInstance().getString(793));
        tv_Continue.setText(StringResources.getInstance().getString(774));
        tv_title.setText(StringResources.getInstance().getString(1134));
        tv_phone_account_inputErrorState.setTextColor(ResourceUtil.getAttrColor(this, R.attr.theme_m_text_color));
        tv_phone_account_inputErrorState.setText(StringResources.getInstance().getString(1137));
    }
}
