/*
 * Shows a centred promotional dialog whose header image and four texts are chosen by the mode
 * value and by whether AppState currently holds auth info. Building the views also refreshes the
 * static StorageUtils.savedToken from the monthly price data and then uses it as the prefix of the
 * get-premium label. Each of the four clickable views reports the dialog's mode to the optional
 * listener and then dismisses the dialog. show() skips showing when the activity is finishing;
 * otherwise it sizes the window to four fifths of a screen dimension and reports a view event with
 * the page identifiers given to the constructor.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;

public class PremiumPromoDialog extends BaseDialog {

    /**
     * Callbacks receive the mode the dialog was built with, so one listener can tell which variant
     * the user acted on.
     */
    public interface PremiumPromoListener {
        void onClose(int mode);

        void onGetPrem(int mode);

        void onGetMorePrem(int mode);
    }

    @BindView(R.id.dFUB)
    ThemeImageView iv_header;
    @BindView(R.id.dgjy)
    TextView tv_title;
    @BindView(R.id.dcYV)
    TextView tv_get_prem;
    @BindView(R.id.dMRJ)
    TextView tv_desc;
    @BindView(R.id.dBWr)
    TextView tv_cr_continue;
    @BindView(R.id.dodu)
    TextView tv_you_can_title;
    @BindView(R.id.dMVr)
    TextView tv_desc1;
    @BindView(R.id.dMUj)
    TextView tv_desc2;
    @BindView(R.id.dMva)
    TextView tv_desc3;
    @BindView(R.id.dDIq)
    TextView tv_more_prem;
    @BindView(R.id.dnzO)
    ThemeImageView iv_close;
    @BindView(R.id.dNCw)
    LinearLayout ly_you_can_view;


    /**
     * Only the value 2 is distinguished, in show(), where it switches the width basis from screen
     * width to screen height.
     */
    private int layoutType;
    /**
     * 0, 1 and 2 each pick their own header and texts; any other value falls into the last branch,
     * which matches mode 1 except that its continue text is formatted with extraText.
     */
    private int mode;
    private PremiumPromoListener listener;
    private String pageSource;
    private String pageId;
    private String pageType;
    private String extraText;

    /**
     * pageSource and pageId are kept only for the event reported in show(), together with the
     * fixed page type "1".
     */
    public PremiumPromoDialog(Context context, String pageSource, String pageId, PremiumPromoListener listener, int layoutType, int mode, String extraText) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        this.pageSource = pageSource;
        this.pageId = pageId;
        this.pageType = "1";
        this.layoutType = layoutType;
        this.mode = mode;
        this.extraText = extraText;
    }


    @Override
    public void initViews() {
        // Hidden by default; only mode 1 and the fallback branch make the "you can" block visible.
        ly_you_can_view.setVisibility(View.GONE);
        VipProductInfo.PriceData2 priceInfo = AppState.getInstance().getPriceInfo();
        AdInfo authInfo = AppState.getInstance().getAuthInfo();
        // savedToken is overwritten only when the monthly h1 text is non-empty, and then becomes
        // d1 directly followed by h1; otherwise it keeps its previous static value, which still
        // prefixes the get-premium label below.
        if (priceInfo != null && priceInfo.month != null && !TextUtils.isEmpty(priceInfo.month.h1)) {
            StorageUtils.savedToken = priceInfo.month.d1 + priceInfo.month.h1;
        }
        String title_str;
        String desc_str;
        String continue_str;
        String get_premium_str;

        // With auth info present, every description is formatted with authInfo.name, and every
        // variant shares the same get-premium label.
        if (authInfo != null) {
            if (mode == 0) {
                iv_header.setMyImageDrawable(379);
                title_str = StringResources.getInstance().getString(1879);
                desc_str = TextFormatter.format(StringResources.getInstance().getString(1880), authInfo.name);
                continue_str = StringResources.getInstance().getString(1577);
                get_premium_str = StorageUtils.savedToken + " " + StringResources.getInstance().getString(1492);
            } else if (mode == 1) {
                iv_header.setMyImageDrawable(378);
                ly_you_can_view.setVisibility(View.VISIBLE);
                title_str = StringResources.getInstance().getString(1853);
                desc_str = TextFormatter.format(StringResources.getInstance().getString(1875), authInfo.name);
                continue_str = StringResources.getInstance().getString(1577);
                get_premium_str = StorageUtils.savedToken + " " + StringResources.getInstance().getString(1492);
            } else if (mode == 2) {
                iv_header.setMyImageDrawable(377);
                title_str = StringResources.getInstance().getString(1878);
                desc_str = TextFormatter.format(StringResources.getInstance().getString(1869), authInfo.name);
                // Only modes 2 and the fallback insert the constructor's extraText; modes 0 and 1
                // ignore it.
                continue_str = TextFormatter.format(StringResources.getInstance().getString(1870), extraText);
                get_premium_str = StorageUtils.savedToken + " " + StringResources.getInstance().getString(1492);
            } else {

                iv_header.setMyImageDrawable(378);
                ly_you_can_view.setVisibility(View.VISIBLE);
                title_str = StringResources.getInstance().getString(1853);
                desc_str = TextFormatter.format(StringResources.getInstance().getString(1875), authInfo.name);
                continue_str = TextFormatter.format(StringResources.getInstance().getString(1873), extraText);
                get_premium_str = StorageUtils.savedToken + " " + StringResources.getInstance().getString(1492);
            }

        } else {
            if (mode == 0) {
                iv_header.setMyImageDrawable(379);
                title_str = StringResources.decode(new byte[]{},
                        new byte[]{});
                desc_str = StringResources.decode(new byte[]{},
                        new byte[]{});
                continue_str = StringResources.decode(new byte[]{},
                        new byte[]{});
                get_premium_str = StringResources.decode(new byte[]{},
                        new byte[]{});
            } else if (mode == 1) {
                iv_header.setMyImageDrawable(378);
                ly_you_can_view.setVisibility(View.VISIBLE);
                title_str = StringResources.decode(new byte[]{},
                        new byte[]{});
                desc_str = StringResources.decode(new byte[]{},
                        new byte[]{});
                continue_str = StringResources.decode(new byte[]{},
                        new byte[]{});
                get_premium_str = StringResources.decode(new byte[]{},
                        new byte[]{});
            } else if (mode == 2) {
                iv_header.setMyImageDrawable(377);
                title_str = StringResources.getInstance().getString(1878);
                desc_str = TextFormatter.format(StringResources.getInstance().getString(1869), authInfo.name);
                continue_str = TextFormatter.format(StringResources.getInstance().getString(1870), extraText);
                get_premium_str = StringResources.decode(new byte[]{},
                        new byte[]{});
            } else {
                iv_header.setMyImageDrawable(378);
                ly_you_can_view.setVisibility(View.VISIBLE);
                title_str = StringResources.decode(new byte[]{},
                        new byte[]{});
                desc_str = StringResources.decode(new byte[]{},
                        new byte[]{});
                continue_str = TextFormatter.format(StringResources.getInstance().getString(1873), extraText);
                get_premium_str = StringResources.decode(new byte[]{},
                        new byte[]{});
            }
        }


        // The chosen texts are applied only after the branches, so every branch must assign all
        // four strings.
        tv_get_prem.setText(get_premium_str);
        tv_title.setText(title_str);
        tv_desc.setText(desc_str);
        tv_cr_continue.setText(continue_str);
        // The "you can" texts are filled in every mode, even while their block is hidden.
        tv_you_can_title.setText(StringResources.getInstance().getString(1874));
        tv_desc1.setText(StringResources.getInstance().getString(1872));
        tv_desc2.setText(StringResources.getInstance().getString(1883));
        tv_desc3.setText(StringResources.getInstance().getString(1882));
        // The more-premium text is drawn underlined.
        tv_more_prem.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_more_prem.setText(StringResources.getInstance().getString(924));
    }

    /**
     * Continue reports onClose, exactly as the close icon does, and then dismisses.
     */
    @OnClick(2131362169)
    public void onContinueClick() {
        // The listener is optional; dismiss runs whether or not one was given.
        if (listener != null) {
            listener.onClose(mode);
        }
        dismiss();
    }


    /**
     * Reports onGetMorePrem with the current mode, then closes the dialog.
     */
    @OnClick(R.id.dDIq)
    public void onGETMorePREMClick() {
        if (listener != null) {
            listener.onGetMorePrem(mode);
        }
        dismiss();
    }


    /**
     * Closing from the icon reports onClose with the current mode.
     */
    @OnClick(R.id.dnzO)
    public void onCloseClick() {
        if (listener != null) {
            listener.onClose(mode);
        }
        dismiss();
    }

    /**
     * The main button reports onGetPrem before dismissing.
     */
    @OnClick(R.id.dcYV)
    public void onGETPREMClick() {
        if (listener != null) {
            listener.onGetPrem(mode);
        }
        dismiss();
    }


    @Override
    public int getLayoutId() {
        return R.layout.x20collection_incense;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // The context is cast to Activity, and the dialog is not shown while that activity is
        // finishing; no event is reported in that case.
        if (((Activity) c).isFinishing()) {
            return;
        }

        super.show();
        // The window attributes are changed only after super.show() has run.
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Integer division happens before the multiply, so a remainder is dropped: 1080 gives 1080
        // / 5 = 216 and then 216 * 4 = 864, and 1083 also gives 864.
        if (layoutType == 2) {
            attributes.width = ScreenUtil.getScreenHeight(c) / 5 * 4;
        } else {
            attributes.width = ScreenUtil.getScreenWidth(c) / 5 * 4;
        }
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setGravity(Gravity.CENTER);
        // Reported on every show that gets past the finishing check, with page type "1".
        EventReporter.reportTripleEvent(pageType, pageId, pageSource);

    }


}
