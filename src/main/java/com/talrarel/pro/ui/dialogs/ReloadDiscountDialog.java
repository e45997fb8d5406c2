/*
 * Presents a centred offer dialog with a GIF, a description that names the current auth user, a
 * subscribe button and an underlined give-up link. Building the dialog reports its tag to
 * EventReporter at once, before it is shown. onCreate disables outside touches, installs the
 * dialog as its own key listener so every key is consumed, and loads the GIF from preferences,
 * leaving the two buttons as the only way out. Each button calls the ReloadDiscountListener,
 * reports which choice was made and dismisses.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EmoticonHelper;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;

import pl.droidsonroids.gif.GifImageView;

public class ReloadDiscountDialog extends BaseDialog implements DialogInterface.OnKeyListener
{

    @BindView(R.id.dMRJ)
    TextView tv_desc;

    @BindView(R.id.dgjy)
    TextView tv_title;

    @BindView(R.id.ddiC)
    TextView tv_go_sub;

    @BindView(R.id.dktA)
    TextView tv_give_up_discount;

    @BindView(R.id.dMrB)
    GifImageView iv_center;
    private Context context;
    private boolean shown = false;
    private final ReloadDiscountListener listener;
    private String tag;

    public ReloadDiscountDialog(Context context, ReloadDiscountListener listener, String tag)
    {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.listener = listener;
        this.tag = tag;
        // The report is sent on construction, so a dialog that is built but never shown is still
        // counted.
        EventReporter.reportSingleCodeC(tag);
    }

    private void loadCenterImage()
    {
        // The GIF source is read from preferences with an empty default and handed unchanged to
        // EmoticonHelper.
        String vipDiscountGif = PreferenceUtils.getString2(App.getAppContext(), PrefKeys.CENTER_GIF, "");
        EmoticonHelper.loadGifInto(iv_center, vipDiscountGif);
    }

    @Override
    public void refreshTexts()
    {
        tv_go_sub.setText(StringResources.getInstance().getString(1530));
        tv_give_up_discount.setText(StringResources.getInstance().getString(1261));

        // setFlags replaces the paint's whole flag set with the underline flag rather than adding
        // to it.
        tv_give_up_discount.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        AdInfo authInfo = AppState.getInstance().getAuthInfo();
        // The name falls back to empty when there is no auth info or its name is empty, so the
        // format call always gets a non-null argument; with authInfo null, text 1688 is formatted
        // with "".
        String name = "";
        if (authInfo != null)
            if (TextUtils.isEmpty(authInfo.name) == false)
                name = authInfo.name;
        tv_desc.setText(TextFormatter.format(StringResources.getInstance().getString(1688), name));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Together with the key listener that consumes every key, this leaves the two buttons as
        // the only way to close the dialog.
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
        loadCenterImage();
    }


    public interface ReloadDiscountListener
    {
        void onConfirm();

        void close();
    }


    @OnClick({R.id.ddiC, R.id.dktA})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.ddiC:
                // The listener is final and is called without a null check, so the constructor
                // must receive a non-null one. The callback runs before the "1" report and the
                // dismissal.
                listener.onConfirm();
                EventReporter.reportTextOne("1");
                dismiss();
                break;
            case R.id.dktA:
                // The give-up path mirrors confirm, but reports "2".
                listener.close();
                EventReporter.reportTextOne("2");
                dismiss();
                break;
        }
    }

    @Override
    public void show()
    {
        // This needs an Activity context, or the cast throws; a finishing activity gets no dialog.
        if (((Activity) mContext).isFinishing())
            return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // On a 720 px wide screen this gives 720 / 5 * 4 = 576 px, with the height following the
        // content.
        attr.width = ScreenUtil.getScreenWidth(mContext) / 5 * 4;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
        window.setGravity(Gravity.CENTER);

    }


    @Override
    public int getLayoutId()
    {
        return R.layout.n18reload_reward;
    }

    // Swallows all keys, including back, so the dialog can only be closed by its buttons
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        return true;
    }
}
