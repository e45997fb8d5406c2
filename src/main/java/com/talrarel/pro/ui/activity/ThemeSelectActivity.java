/*
 * Lets the user pick one of three display modes and browse stored themes. Each mode row passes 0,
 * 1 or 2 to d.v and redraws three badges, while setViewText draws the same badge pattern from
 * d.l(). Themes come from ThemeStore.loadThemes(), are grouped into rows by setData and shown
 * through HistoryAdapter4; setData runs from initView and again on every onResume. initView then
 * reports a summary built from fields setData fills, and both launchers reset a theme-switch
 * preference and post CountEvent(201) before starting.
 */
package com.talrarel.pro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.ThemeBean;
import com.talrarel.pro.data.event.CountEvent;
import com.talrarel.pro.ui.adapter.HistoryAdapter4;
import com.talrarel.pro.ui.widget.CustomBadgeView;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ThemeStore;

import io.github.leonhover.theme.a;
import io.github.leonhover.theme.d;

import java.util.ArrayList;
import java.util.List;

public class ThemeSelectActivity extends BaseActivity2 implements View.OnClickListener {
    @BindView(R.id.tv_light_mode)
    TextView tv_light_mode;
    @BindView(R.id.tv_dark_mode)
    TextView tv_dark_mode;
    @BindView(R.id.iv_light_select)
    CustomBadgeView iv_light_select;
    @BindView(R.id.iv_dark_select)
    CustomBadgeView iv_dark_select;
    @BindView(R.id.iv_back)
    CustomBadgeView iv_back;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.ly_light_view)
    LinearLayout ly_light_view;
    @BindView(R.id.ly_dark_view)
    LinearLayout ly_dark_view;
    @BindView(R.id.ly_theme_view1)
    LinearLayout ly_theme_view1;
    @BindView(R.id.tv_theme_mode1)
    TextView tv_theme_mode1;
    @BindView(R.id.iv_theme_select1)
    CustomBadgeView iv_theme_select1;
    @BindView(R.id.recy)
    RecyclerView recy;
    @BindView(R.id.ly_no_data_show)
    LinearLayout ly_no_data_show;
    /**
     * Created only in initView's non-empty branch and fed afterwards by setData.
     */
    private HistoryAdapter4 madapter;
    /**
     * Each inner list is one adapter row: a single vp theme, or up to two other themes; cleared
     * and rebuilt by every setData call.
     */
    private List<List<ThemeBean>> mDataList =new ArrayList<>();
    private int isHaveVipTheme=2;//1带vp,2不带vp
    /**
     * Title of the theme marked isSelect during setData; if several are marked, the last in list
     * order wins, and it stays empty if none is.
     */
    private String SelectName="";
    /**
     * Read from the launch intent; null when started without the extra, and passed unchanged to
     * both reports.
     */
    private String mSource;
    private String VIPType= AppState.getInstance().hasPaidFlags() ?"1":"2";//是否是订阅 1是 2否

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_select;
    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected void configTheme(a builder) {
        ThemeStore.registerThemeStyles(builder);
        builder.u(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSource = getIntent().getStringExtra(StringResources.fromBytes(new byte[]{},new byte[]{}));
        initView();
    }

    @Override
    protected String pageName() {
        return null;
    }

    private void initView() {
        ly_light_view.setOnClickListener(this);
        ly_dark_view.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        ly_theme_view1.setOnClickListener(this);
        ArrayList<ThemeBean> historylist = ThemeStore.loadThemes();
        if (historylist == null || historylist.size() < 1) {
            ly_no_data_show.setVisibility(View.VISIBLE);
            recy.setVisibility(View.GONE);
        } else {
            ly_no_data_show.setVisibility(View.GONE);
            recy.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(RecyclerView.VERTICAL);
            recy.setLayoutManager(manager);
            madapter = new HistoryAdapter4(ThemeSelectActivity.this);
            recy.setAdapter(madapter);
            madapter.setOnItemClick(new HistoryAdapter4.OnHistoryClickListener() {
                @Override
                public void onHistoryClick(ThemeBean bean) {
                // Only reports the tap: the first value is "1" for a vp theme and "2" otherwise,
                // and the last is its opposite, so a vp theme sends ("1", title, paid flag,
                // source, "2").
                EventReporter.reportQuintC(TextUtils.equals(bean.vp,"1") ? "1" : "2",bean.title,AppState.getInstance().hasPaidFlags() ? "1" : "2",mSource,TextUtils.equals(bean.vp,"1")?"2":"1");
                }
            });
            recy.setVisibility(View.VISIBLE);
            setData();
        }
        // Sent after setData, so isHaveVipTheme and SelectName reflect the loaded list; when the
        // list was empty setData never ran and they are still 2 and "".
        EventReporter.reportTaskResult(""+isHaveVipTheme,SelectName,VIPType,mSource);
    }

    private void setData() {
        // no adapter exists when the theme list was empty at start
        if (madapter == null) {
            return;
        }
        // Cleared first because onResume calls this again; without it every row would be appended
        // a second time.
        mDataList.clear();
        ArrayList<ThemeBean> list = ThemeStore.loadThemes();
        if (list == null) {
            list = new ArrayList<ThemeBean>();
        }
        ArrayList<ThemeBean> wjz=new ArrayList<ThemeBean>();
        List<ThemeBean> jz = null;
        for (ThemeBean mt: list) {
            if (mt.isSelect) {
                SelectName=mt.title;
            }
            // Each vp theme gets a row of its own and sets isHaveVipTheme to 1, which nothing sets
            // back to 2 for this instance; all vp rows come before the paired rows whatever their
            // order in the loaded list.
            if (TextUtils.equals(mt.vp,"1")) {
                jz=new ArrayList<ThemeBean>();
                jz.add(mt);
                mDataList.add(jz);
                isHaveVipTheme=1;
            }else {
                wjz.add(mt);
            }
        }
        // non-vp themes are grouped two per row
        jz= new ArrayList<ThemeBean>();
        // Trace for five themes a..e: a and b fill the first row; at c the row is full, so [a,b]
        // is added and c starts a new row; d joins it; e is last and the row is full, so [c,d] and
        // then [e] are added. With no such themes the loop does not run and no empty row is added.
        for (int i = 0; i < wjz.size(); i++) {
            ThemeBean tb = wjz.get(i);
            // The last theme must flush the current row, since no later step would add it.
            if (i == wjz.size() - 1) {
                if (jz.size() == 2) {
                    mDataList.add(jz);
                    jz= new ArrayList<ThemeBean>();
                    jz.add(tb);
                    mDataList.add(jz);
                } else {
                    jz.add(tb);
                    mDataList.add(jz);
                }
            } else if (jz.size() == 2) {
                mDataList.add(jz);
                jz= new ArrayList<ThemeBean>();
                jz.add(tb);
            } else {
                jz.add(tb);
            }
        }
        madapter.setDatas(mDataList);
        // The whole grouping may change between calls, so every row is redrawn.
        madapter.notifyDataSetChanged();

    }


    @Override
    protected void setViewText() {
        toolbar_title.setText(StringResources.getInstance().getString(1541));
        tv_light_mode.setText(StringResources.getInstance().getString(1538));
        tv_dark_mode.setText(StringResources.getInstance().getString(1540));
        tv_theme_mode1.setText(StringResources.getInstance().getString(1538));
        // Any value other than 0 or 1 falls to the third branch, so only the third badge gets 294
        // and the other two get 322.
        int mode = d.l();
        if (mode == 0) {
            iv_light_select.setMyImageDrawable(294);
            iv_dark_select.setMyImageDrawable(322);
            iv_theme_select1.setMyImageDrawable(322);
        } else if (mode == 1) {
            iv_light_select.setMyImageDrawable(322);
            iv_dark_select.setMyImageDrawable(294);
            iv_theme_select1.setMyImageDrawable(322);
        } else {
            iv_light_select.setMyImageDrawable(322);
            iv_dark_select.setMyImageDrawable(322);
            iv_theme_select1.setMyImageDrawable(294);
        }
    }

    public static void startMyActivity(Activity activity, int requestCode, String source) {
        // Both launchers store false under THEME_SWITCH_FLAG and post CountEvent(201) before
        // starting the screen; they differ only in whether a result is requested.
        PreferenceUtils.putBoolean2(ResourceUtil.getContext(),PrefKeys.THEME_SWITCH_FLAG,false);
        EventBus.getInstance().post(new CountEvent(201));
        Intent starter = new Intent(activity, ThemeSelectActivity.class);
        starter.putExtra(StringResources.fromBytes(new byte[]{},new byte[]{}), source);
        activity.startActivityForResult(starter, requestCode);
    }

    public static void startMyActivity(Activity activity, String source) {
        PreferenceUtils.putBoolean2(ResourceUtil.getContext(),PrefKeys.THEME_SWITCH_FLAG,false);
        EventBus.getInstance().post(new CountEvent(201));
        Intent starter = new Intent(activity, ThemeSelectActivity.class);
        starter.putExtra(StringResources.fromBytes(new byte[]{},new byte[]{}), source);
        activity.startActivity(starter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_dark_view:
                d.v(1);
                iv_light_select.setMyImageDrawable(322);
                iv_dark_select.setMyImageDrawable(294);
                iv_theme_select1.setMyImageDrawable(322);
                break;
            case R.id.ly_light_view:
                d.v(0);
                iv_light_select.setMyImageDrawable(294);
                iv_dark_select.setMyImageDrawable(322);
                iv_theme_select1.setMyImageDrawable(322);
                break;
            case R.id.ly_theme_view1:
                d.v(2);
                iv_light_select.setMyImageDrawable(322);
                iv_dark_select.setMyImageDrawable(322);
                iv_theme_select1.setMyImageDrawable(294);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the rows on every resume so themes changed elsewhere show up; on first display
        // this follows the setData already run by initView.
        setData();
    }
}
