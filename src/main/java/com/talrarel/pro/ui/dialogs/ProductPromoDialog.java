/*
 * Full-screen promo dialog that presents either a primary or a secondary promotion and acts on the
 * user's choice. The constructor stamps the primary promo with the product and status, then
 * checkPromoStateWithDialog picks promoType, statusCode and promoCode from the two promos' status
 * values. setupViews fills the texts from the chosen promo, shows the close control only when
 * statusCode is 2, and reports an event. Clicking go reports the click and runs the chosen promo's
 * write method: it opens a link or, for a secondary promo whose S1 is "1", resets cached
 * preference values and posts a refresh event. The two promo fields are static, so all instances
 * share them.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.data.bean.ShareConfigResponse.DataBean.D2Bean;
import com.talrarel.pro.data.bean.ShareConfigResponse.DataBean.GdNstllBean;
import com.talrarel.pro.share.ShareIntents;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;

public class ProductPromoDialog extends BaseDialog implements DialogInterface.OnKeyListener {
    @BindView(R.id.dAlR)
    TextView btn_go;
    @BindView(R.id.dkmF)
    RelativeLayout rl_close;
    @BindView(R.id.dMQH)
    TextView tv_des1;
    @BindView(R.id.dMPd)
    TextView tv_des2;
    @BindView(R.id.dMPU)
    TextView tv_des3;
    @BindView(R.id.dNFP)
    TextView tv_des3_nosub;

    @BindView(R.id.ddVf)
    ThemeImageView iv_r;
    /**
     * status and productId are forwarded in every link and event report; updateStatus replaces
     * them.
     */
    private String status = "0";
    private String productId = "";
    private String source = "1";

    private String promoCode = "";
    private Context context;
    int promoType = 1; //1:prime 2:second
    /**
     * Status value of the chosen promo. A value of 2 shows the close control and makes go dismiss
     * the dialog after acting; it stays 0 when no selection case matches.
     */
    int statusCode = 0;

    /**
     * Both promo fields are static, and the constructor's assignments through this write them, so
     * a new instance replaces the promos seen by any other live instance.
     */
    public static D2Bean secondaryPromo = null;
    public static GdNstllBean primaryPromo = null;

    public ProductPromoDialog(Context context, String status, String productId, String source,GdNstllBean primaryPromo,D2Bean secondaryPromo) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.status = status;
        this.productId = productId;
        this.source = source;
        this.primaryPromo = primaryPromo;
        this.secondaryPromo = secondaryPromo;
        // primaryPromo must be non-null here, because it is dereferenced without a check.
        primaryPromo.setU_product(productId);
        primaryPromo.setU_status(status);
        checkPromoStateWithDialog(); //选择弹窗
    }


    private void writePrimaryPromoToDialog() {
        // Opens the Play Store link built from the primary promo's L1 and A1 values together with
        // productId and status.
        StorageUtils.openUri(context,
                AppShareUtils.buildPlayStoreLink(primaryPromo.getL1(), primaryPromo.getA1(),
                        productId, status));

        // With statusCode 2 the dialog closes after opening the link; any other code leaves it
        // open.
        if (statusCode == 2) {
            dismiss();
        }
    }


    private void writeSecondaryPromoToDialog() {
        // S1 equal to "1" selects the reset path. It may first seed the code preferences, then
        // clears the cached account and token, sets the cached state to "0", posts REFRESH_EVENT
        // and dismisses.
        if (TextUtils.equals(secondaryPromo.getS1(), "1") ) {
            // Codes are seeded only when no saved code exists and productId passes both contains
            // checks, so an existing saved code is never overwritten here.
            if (TextUtils.isEmpty(PreferenceUtils.getString2(mContext, PrefKeys.SAVED_CODE,""))) {
                if ( !productId.contains( StringResources.decode(new byte[]{},new byte[]{}) ) && !productId.trim().contains( StringResources.decode(new byte[]{},new byte[]{}) ) ) {
                    PreferenceUtils.putString2(mContext, PrefKeys.CURRENT_CODE, StringResources.decode(new byte[]{}, new byte[]{}));
                    PreferenceUtils.putString2(mContext, PrefKeys.SAVED_CODE, StringResources.decode(new byte[]{}, new byte[]{}));
                }
            }
            // These three writes and the event post run whenever S1 is "1", whether or not codes
            // were seeded.
            PreferenceUtils.putString2(App.getAppContext(),PrefKeys.CACHED_ACCOUNT, "" );
            PreferenceUtils.putString2(App.getAppContext(),PrefKeys.CACHED_TOKEN, "" );
            PreferenceUtils.putString2(App.getAppContext(),PrefKeys.CACHED_STATE, "0" );
            EventBus.getInstance().post(PrefKeys.REFRESH_EVENT);
            dismiss();

        } else {
            // Otherwise a share link is opened only when auth info exists. With no auth info
            // nothing opens, and only the statusCode check below can close the dialog.
            AdInfo authInfo = AppState.getInstance().getAuthInfo();
            if (authInfo != null) {
                App.ready = false;
                StorageUtils.openUri(mContext, AppShareUtils.buildShareLinkAlt(
                        secondaryPromo.getL1(), secondaryPromo.getA1(),
                        "2", authInfo.l2, "0", productId, status));
            }
        }
        // On the S1 "1" path the dialog was already dismissed above, so this check matters for the
        // share-link path.
        if (statusCode == 2) {
            dismiss();
        }
    }


    private void checkPromoStateWithDialog() {
        // Example: primary status 2 with secondary 0 gives type 1 and statusCode 2. Primary 0 with
        // secondary 1 gives type 2 and statusCode 1, and two non-zero statuses prefer the primary.
        // Any case not matched, including a null promo, leaves promoType at 1 and statusCode at 0.
        if (primaryPromo != null && primaryPromo.getStatus() != 0 && secondaryPromo != null && secondaryPromo.getStatus() == 0) {
            promoType = 1;
            statusCode = primaryPromo.getStatus();
        } else if (secondaryPromo != null && secondaryPromo.getStatus() != 0 && primaryPromo != null && primaryPromo.getStatus() == 0) {
            promoType = 2;
            statusCode = secondaryPromo.getStatus();
        } else if ((primaryPromo != null && primaryPromo.getStatus() != 0) && (secondaryPromo != null && secondaryPromo.getStatus() != 0)) {
            promoType = 1;
            statusCode = primaryPromo.getStatus();
        }
        // promoCode is the A1 value of the chosen promo. setupViews passes it to
        // ShareIntents.isAppInstalled, and it is sent in every report.
        if (promoType == 1) {
            if (primaryPromo != null) {
                promoCode = primaryPromo.getA1();
            }
        } else if (secondaryPromo != null) {
            promoCode = secondaryPromo.getA1();
        }
    }


    /**
     * Replaces the secondary promo shared by all instances.
     */
    public static void setSecondaryPromo(D2Bean secondaryPromo) {
        ProductPromoDialog.secondaryPromo = secondaryPromo;
    }
    public static void setPrimaryPromo(GdNstllBean primaryPromo) {
        NoticeState.notice = primaryPromo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.e21diplomats_manual;
    }

    @Override
    public void setupViews() {
        iv_r.setMyImageDrawable(336);
        // Secondary layout: T1 is the headline. B2 and T3 are used when S1 is "1" or the app named
        // by promoCode is installed; otherwise B1 and T2 are used.
        if (promoType == 2) {
            tv_des3_nosub.setVisibility(View.GONE);
            tv_des1.setText(secondaryPromo.getT1());
            if (TextUtils.equals(secondaryPromo.getS1(), "1"))
            {
                btn_go.setText(secondaryPromo.getB2());
                tv_des2.setText(secondaryPromo.getT3());
            }
            else if ( ShareIntents.isAppInstalled(mContext, promoCode)) {
                btn_go.setText(secondaryPromo.getB2());
                tv_des2.setText(secondaryPromo.getT3());
            } else {
                btn_go.setText(secondaryPromo.getB1());
                tv_des2.setText(secondaryPromo.getT2());
            }

            if (statusCode == 2) {
                rl_close.setVisibility(View.VISIBLE);
            } else {
                rl_close.setVisibility(View.GONE);
            }
        } else {

            // Primary layout: the title line becomes INVISIBLE, keeping its space, when the title
            // is empty.
            tv_des3_nosub.setVisibility(View.VISIBLE);
            tv_des3_nosub.setText(primaryPromo.getTitle());
            if (TextUtils.isEmpty(primaryPromo.getTitle())) {
                tv_des3_nosub.setVisibility(View.INVISIBLE);
            }
            // When status differs from the decoded value, T4 and T3 fill the two lines if T4 is
            // present, and otherwise T3 alone fills the second line. When status matches, Text
            // fills the second line.
            if (!TextUtils.equals(status, StringResources.decode(new byte[]{}, new byte[]{})) ) {
                if (!TextUtils.isEmpty(primaryPromo.getT4()) ) {
                    tv_des2.setText(primaryPromo.getT4());
                    if (TextUtils.isEmpty(primaryPromo.getT4()) ) tv_des2.setVisibility(View.INVISIBLE);
                    tv_des3.setText(primaryPromo.getT3());
                    tv_des3.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(primaryPromo.getT3())) tv_des3.setVisibility(View.INVISIBLE);
                } else {
                    tv_des2.setText(primaryPromo.getT3());
                    if (TextUtils.isEmpty(primaryPromo.getT3())) {
                        tv_des2.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                tv_des2.setText(primaryPromo.getText() );
                if (TextUtils.isEmpty(primaryPromo.getText())) {
                    tv_des2.setVisibility(View.INVISIBLE);
                }
            }

            // An empty Update value falls back to a StringResources string for the button label.
            if (TextUtils.isEmpty(primaryPromo.getUpdate())) {
                btn_go.setText(StringResources.getInstance().getString(679));
            } else {
                btn_go.setText(primaryPromo.getUpdate());
            }

            if (statusCode == 2) {
                rl_close.setVisibility(View.VISIBLE);
            } else {
                rl_close.setVisibility(View.GONE);
            }
        }
        // Reported each time the views are set up, with the status code passed as a string.
        EventReporter.reportQuintCode(String.valueOf(statusCode), status, productId, promoCode, source);
    }

    /**
     * Writes the new product and status into the shared primary promo, NoticeState.notice and the
     * fields used by later links and reports. The promo choice itself is not recomputed.
     */
    public void updateStatus(String status,String productId) {
        if (primaryPromo != null) {
            primaryPromo.setU_product(productId);
            primaryPromo.setU_status(status);
        }
        if (NoticeState.notice != null) {
            NoticeState.notice.setU_product(productId);
            NoticeState.notice.setU_status(status);
        }
        this.status = status;
        this.productId = productId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside taps do not dismiss, and the key listener consumes keys, so only the close
        // control or the go actions close the dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }

    @OnClick({R.id.dkmF, R.id.dAlR})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close click is reported with action "2" before the dialog is dismissed.
            case R.id.dkmF:
                //关闭事件
                EventReporter.reportSixTextB("2", "2", status, productId, promoCode, source);
                dismiss();
                break;
            case R.id.dAlR:
                //同意 go
                if (promoType == 1) {
                    // If the shared promo has been cleared through a static setter since
                    // construction, the click does nothing, not even report.
                    if (primaryPromo == null) return;
                    EventReporter.reportSixTextB(String.valueOf(statusCode), "1", status, productId, promoCode, source);
                    writePrimaryPromoToDialog();
                } else {
                    if (secondaryPromo == null) return;
                    EventReporter.reportSixTextB(String.valueOf(statusCode), "1", status, productId, promoCode, source);
                    writeSecondaryPromoToDialog();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {

        // mContext must be an Activity for this cast, and a finishing Activity skips showing.
        if (((Activity) mContext).isFinishing())
            return;

        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // MATCH_PARENT in both directions makes the dialog cover the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(params);
        dialogWindow.setGravity(Gravity.CENTER);
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Both branches return true, so every key, including back, is consumed and cannot dismiss
        // the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else {
            return true;
        }
    }

}
