/*
 * Shows a prompt screen built from two VipProductInfo payloads and a source code taken from the
 * intent. Skip and close post StateFlagEvent(0), report event 8 and finish. The main button opens
 * a bottom panel for its first three taps, counted in preferences under PrefKeys.O1, and after
 * that calls goTools directly. goTools shares through ShareIntents when the target package is
 * installed, or otherwise opens a link built from AppState's AdInfo. The panel runs goTools on its
 * own after 4 s through mHandler, and onDestroy clears that handler.
 */
package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.AdInfo;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.data.event.StateFlagEvent;
import com.talrarel.pro.share.ShareIntents;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.EmoticonHelper;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.TextFormatter;
import com.talrarel.pro.util.ThemeStore;

import io.github.leonhover.theme.a;

import java.io.Serializable;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashAdActivity extends BaseActivity2 {
    @BindView(R.id.dnzO)
    ImageView iv_close;
    @BindView(R.id.dMrB)
    GifImageView iv_center;
    @BindView(R.id.dNlO)
    GifImageView iv_center4;
    @BindView(R.id.dkfe)
    TextView tv_1;
    @BindView(R.id.dkEC)
    TextView tv_2;
    @BindView(R.id.dAlR)
    TextView btn_go;
    @BindView(R.id.dfdO)
    TextView btn_skip;
    @BindView(R.id.dHRc)
    TextView tv_pm_1;
    @BindView(R.id.dbge)
    TextView tv_pm_context;
    @BindView(R.id.ddWG)
    RelativeLayout rl_botton_view;
    @BindView(R.id.dmRH)
    ThemeImageView iv_botton_close;
    @BindView(R.id.dMnh)
    ThemeImageView iv_bg;
    @BindView(R.id.derG)
    TextView tv_prme1;
    @BindView(R.id.dKab)
    TextView tv_prme2;
    @BindView(R.id.dkZb)
    TextView tv_prme3;
    @BindView(R.id.dKaz)
    TextView tv_prme4;
    @BindView(R.id.dKaw)
    TextView tv_prme5;

    /**
     * All text and the main button depend on this; when it is null, initView wires only skip and
     * close.
     */
    private VipProductInfo.ToolGuideData myData;
    /**
     * Read with a default of 1 when the extra is absent; passed to every report and to both share
     * paths in goTools.
     */
    private int mSource;
    /**
     * Optional: stays null unless the extra really is a VipProductInfo.Data, and while null no
     * centre GIF is loaded.
     */
    private VipProductInfo.Data myData2;
    /**
     * The no-argument Handler binds to the creating thread's Looper, so the panel's delayed action
     * runs on the UI thread.
     */
    private final Handler mHandler = new Handler();
    /**
     * Both payloads go in as extras and are read back in onCreate with getSerializableExtra.
     */
    public static void startActivity(Context context, int source,
                                     VipProductInfo.ToolGuideData data, VipProductInfo.Data data1) {
        Intent intent = new Intent(context, SplashAdActivity.class);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), data1);
        intent.putExtra(StringResources.decode(new byte[]{}, new byte[]{}), data);
        context.startActivity(intent);
    }

    @Override
    protected void configTheme(a themeWrapper) {
        ThemeStore.registerThemeStyles(themeWrapper);
        themeWrapper.u(true);
    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.isInitialized = true;
        mSource = getIntent().getIntExtra(StringResources.decode(new byte[]{}, new byte[]{}), 1);
        myData = (VipProductInfo.ToolGuideData) this.getIntent().getSerializableExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        Serializable data2 = this.getIntent().getSerializableExtra(StringResources.decode(new byte[]{}, new byte[]{}));
        // The instanceof check turns a missing or wrongly typed extra into null instead of a
        // ClassCastException; myData, by contrast, is cast directly.
        if (data2 instanceof VipProductInfo.Data) {
            myData2 = (VipProductInfo.Data) data2;
        }
        initView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.n20forget_cancel;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping every pending callback stops the 4-second panel timer from calling goTools
        // after the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void initView() {
        // setFlags replaces the paint's whole flag set with the underline flag alone.
        btn_skip.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close and skip do the same thing; nowPlayPos is still 0 here unless getPlayGif
                // has run.
                EventBus.getInstance().post(new StateFlagEvent(0));
                EventReporter.reportIntTriple(8, mSource, 1, "1", nowPlayPos);
                SplashAdActivity.this.finish();
            }
        });
        btn_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getInstance().post(new StateFlagEvent(0));
                EventReporter.reportIntTriple(8, mSource, 1, "1", nowPlayPos);
                SplashAdActivity.this.finish();
            }
        });

        if (myData != null) {
            tv_pm_context.setText(TextFormatter.format(StringResources.getInstance().getString(1696), myData.getT1()));
            String text2 = StringResources.getInstance().getString(1692);
            String str = StringResources.getInstance().getString(1715);
            String text1 = str + " " + myData.getT3();

            VipProductInfo.PriceData2 info = AppState.getInstance().getPriceInfo();
            // When k1 equals "0", fixed strings are shown and T3, T4 and myData2's price are
            // ignored. Otherwise tv_1 shows string 1715 plus T3, and the button shows P2's title
            // in format 1693 when myData2 exists, or string 1144 plus T4 when it does not.
            if (info != null && info.k1 != null && TextUtils.equals(info.k1, "0")) {
                tv_1.setText(StringResources.getInstance().getString(1916));
                if (myData2 != null) {
                    // Each getPlayGif call advances the stored index, so every launch shows the
                    // next entry.
                    EmoticonHelper.loadGif(iv_center, getPlayGif());
                }
                btn_go.setText(StringResources.getInstance().getString(1922));
            } else {
                tv_1.setText(text1);
                if (myData2 != null) {
                    EmoticonHelper.loadGif(iv_center, getPlayGif());
                    btn_go.setText(TextFormatter.format(StringResources.getInstance().getString(1693), " " + myData2.getP2().getT1()));
                } else {
                    btn_go.setText(StringResources.getInstance().getString(1144) + " " + myData.getT4());
                }
            }

            tv_2.setText(text2);
            // This report runs after getPlayGif, so it carries the nowPlayPos of the chosen entry.
            EventReporter.reportIntTripleC2(mSource, 1, nowPlayPos);
            tv_prme1.setText(StringResources.getInstance().getString(1631));
            tv_prme2.setText(StringResources.getInstance().getString(1775));
            tv_prme3.setText(StringResources.getInstance().getString(7));
            tv_prme4.setText(StringResources.getInstance().getString(1780));
            tv_prme5.setText(StringResources.getInstance().getString(1282));

            btn_go.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventReporter.reportIntTriple(41, mSource, 1, "1", nowPlayPos);
                    // Stored values 0, 1 and 2 are incremented and open the panel; from the fourth
                    // tap on (stored 3) goTools runs directly. The count persists across launches.
                    int flag = PreferenceUtils.getInt2(SplashAdActivity.this, PrefKeys.O1, 0);
                    if (flag < 3) {
                        PreferenceUtils.putInt2(SplashAdActivity.this, PrefKeys.O1, flag + 1);
                        showBottonDialog();
                    } else {
                        goTools();
                    }
                }
            });
            // iv_center4 always shows myData's own GIF, whether or not myData2 is present.
            EmoticonHelper.loadGif(iv_center4, myData.getGif());
        }
    }

    @Override
    protected void setViewText() {
        btn_skip.setText(StringResources.getInstance().getString(206));
        tv_pm_1.setText(StringResources.getInstance().getString(1686));

        ImageLoader.setBackgroundFromResource(this, 356, iv_bg);

    }

    /**
     * Undoes showBottonDialog: it hides the panel, reloads iv_center4 and restarts the centre GIF.
     * myData is non-null here, because the panel can only be opened from btn_go, which is wired
     * only when myData exists.
     */
    private void closeBottonView() {
        rl_botton_view.setVisibility(View.GONE);
        EmoticonHelper.loadGif(iv_center4, myData.getGif());
        Drawable gifDrawable = iv_center.getDrawable();
        if (gifDrawable instanceof GifDrawable) {
            ((GifDrawable) gifDrawable).start();
        }
    }

    private void showBottonDialog() {
        // The centre GIF is paused while the panel is up.
        Drawable gifDrawable = iv_center.getDrawable();
        if (gifDrawable instanceof GifDrawable) {
            ((GifDrawable) gifDrawable).stop();
        }
        iv_botton_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeBottonView();
            }
        });
        rl_botton_view.setVisibility(View.VISIBLE);
        // A tap anywhere on the panel runs goTools, while the close icon only hides it.
        rl_botton_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goTools();
            }
        });
        // After 4000 ms goTools runs and the panel closes, but only if the panel is still visible.
        // The visibility check skips both when the user has already closed it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rl_botton_view.getVisibility() != View.VISIBLE) {
                    return;
                }
                goTools();
                closeBottonView();
            }
        }, 4000);
    }

    /**
     * Records which field of the chosen P3 entry supplied the GIF, as set in getListStr; event
     * reports read it.
     */
    private int nowPlayPos = 0;

    /**
     * With 3 entries, stored values 0, 1 and 2 pick entries 0, 1 and 2 and store 1, 2 and 3. A
     * stored 3 equals the size, so entry 0 is picked and 0 is stored, and the next call picks
     * entry 0 again. A stored value above the size returns "" and leaves the index unchanged.
     */
    private String getPlayGif() {
        List<VipProductInfo.ToolGuideData3> exbodyinfo = myData2.getP3();
        if (exbodyinfo != null && exbodyinfo.size() > 0) {
            int pos = PreferenceUtils.getInt2(this, PrefKeys.P1, 0);
            if (exbodyinfo.size() > pos) {
                String url = getListStr(pos);
                PreferenceUtils.putInt2(this, PrefKeys.P1, pos + 1);
                return url;
            } else if (exbodyinfo.size() == pos) {
                String url = getListStr(0);
                PreferenceUtils.putInt2(this, PrefKeys.P1, 0);
                return url;
            }
        }
        return "";
    }

    /**
     * Checks A101 to A106 in order and returns the first non-empty one, setting nowPlayPos to 1,
     * 2, 3, 5, 4 or 0 in that order. Note that A104 gives 5 and A105 gives 4. If all are empty it
     * returns "" and nowPlayPos keeps its old value.
     */
    private String getListStr(int pos) {
        VipProductInfo.ToolGuideData3 listD = myData2.getP3().get(pos);
        if (!TextUtils.isEmpty(listD.getA101())) {
            nowPlayPos = 1;
            return listD.getA101();
        }
        if (!TextUtils.isEmpty(listD.getA102())) {
            nowPlayPos = 2;
            return listD.getA102();
        }
        if (!TextUtils.isEmpty(listD.getA103())) {
            nowPlayPos = 3;
            return listD.getA103();
        }

        if (!TextUtils.isEmpty(listD.getA104())) {
            nowPlayPos = 5;
            return listD.getA104();
        }

        if (!TextUtils.isEmpty(listD.getA105())) {
            nowPlayPos = 4;
            return listD.getA105();
        }

        if (!TextUtils.isEmpty(listD.getA106())) {
            nowPlayPos = 0;
            return listD.getA106();
        }
        return "";
    }


    /**
     * Installed target: clears App.ready and shares with code "1". Otherwise, with AdInfo present,
     * it clears App.ready, opens a link built with "2" and finishes. With neither, only the panel
     * closes. closeBottonView runs in every case.
     */
    private void goTools() {

        if (ShareIntents.isAppInstalled(this,
                ShareIntents.getShareTargetPackage())) {
            App.ready = false;
            ShareIntents.shareWithCode(this, "1", mSource);
        } else {
            AdInfo adInfo = AppState.getInstance()
                    .getAuthInfo();
            if (adInfo != null) {
                App.ready = false;
                StorageUtils.openUri(this, AppShareUtils.buildShareLink(
                        adInfo.l1, adInfo.bundleid, "2",
                        adInfo.l2, "1", mSource));
                finish();
            }
        }
        closeBottonView();
    }
}
