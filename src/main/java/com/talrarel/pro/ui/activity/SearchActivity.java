/*
 * Hosts a SearchFragment2 in container R.id.dksp behind a back arrow and a close button. Callers
 * use one of three static launchers, which pack a source value, a main-open flag or an mt id as
 * extras, the last one through startActivityForResult. onCreate reads those extras back, builds
 * the fragment from the id and wires the two buttons. A result arriving under request code 256
 * becomes a RefreshEvent on the shared EventBus.
 */
package com.talrarel.pro.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.facebook.CallbackManager;
import com.talrarel.pro.R;
import com.talrarel.pro.data.event.RefreshEvent;
import com.talrarel.pro.ui.fragment.SearchFragment2;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.LangUtil;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.EventBus;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.base.BaseActivity2;

import io.github.leonhover.theme.a;

public class SearchActivity extends BaseActivity2 {
    public static final int MT_DETAIL_CODE = 132;
    public static final String DEFAULT_SEARCH_TEXT = SearchFragment2.SEARCHWORD;
    @BindView(R.id.deOD)
    ImageView ivBack;
    @BindView(R.id.dBOH)
    ThemeImageView iv_close;
    @BindView(R.id.djBW)
    TextView tvTitle;
    private int mSource;
    private SearchFragment2 searchFragment1;
    private String mtID;
    private boolean misMainOpen;

    /**
     * Created in onCreate only while still null, so a value already placed in this public field is
     * kept.
     */
    public CallbackManager callbackManager;


    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(StringResources.fromBytes(new byte[]{},new byte[]{}), source);
        context.startActivity(intent);
    }

    @Override
    protected void configTheme(a builder) {
        ThemeStore.registerThemeStyles(builder);
        builder.u(true);
    }

    @Override
    protected void setViewText() {
        // The close icon is resolved from the theme attribute theme_m_change_image2 rather than a
        // fixed drawable, so it depends on the active theme.
        tvTitle.setText(StringResources.fromBytes(new byte[]{},new byte[]{}));
        iv_close.setImageResource(ResourceUtil.getAttrResId(this, R.attr.theme_m_change_image2));
    }

    @Override
    protected void onThemeChangeType() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.j23shovel_period;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result under request code 256 posts a RefreshEvent, whatever its resultCode; other
        // codes go only to the superclass.
        if (requestCode == 256){
            EventBus.getInstance().post(new RefreshEvent());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Source falls back to 1 when the extra is absent, mtID may be null and the main-open flag
        // falls back to false; the four-argument launcher, for example, sets no main-open flag.
        mSource = getIntent().getIntExtra(LangUtil.decode(new byte[]{}, new byte[]{}), 1);
        mtID = getIntent().getStringExtra(LangUtil.decode(new byte[]{}, new byte[]{}));
        misMainOpen = getIntent().getBooleanExtra(LangUtil.decode(new byte[]{}, new byte[]{}), false);

        if (callbackManager == null){
            callbackManager = CallbackManager.Factory.create();
        }
        if (mSource == -1) {
            // The fragment is built from mtID whatever the source value, so a null id reaches
            // SearchFragment2.newInstance when the launcher set none.
            searchFragment1 = SearchFragment2.newInstance(mtID);
            setFragment(searchFragment1, R.id.dksp);
        } else {
            searchFragment1 = SearchFragment2.newInstance(mtID);
            setFragment(searchFragment1, R.id.dksp);
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the back arrow, close first reports event 8 with the source and the fixed
                // values 1 and "1", then finishes.
                EventReporter.reportTripleInt(8,mSource,1,"1");
                finish();
            }
        });
        // When opened with the main-open flag, the back arrow is hidden and close is shown in its
        // place; otherwise both keep the visibility the layout gives them.
        if (misMainOpen) {
            ivBack.setVisibility(View.GONE);
            iv_close.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Also passes the main-open flag, which onCreate uses to swap the back arrow for the close
     * button.
     */
    public static void startActivity(Context context, int source, boolean isMainOpen) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(LangUtil.decode(new byte[]{}, new byte[]{}), source);
        intent.putExtra(LangUtil.decode(new byte[]{}, new byte[]{}), isMainOpen);
        context.startActivity(intent);
    }

    /**
     * Needs an Activity because it uses startActivityForResult; the result returns to the caller's
     * onActivityResult under requestCode.
     */
    public static void startActivity(Activity context, int source, String mtID, int requestCode) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(LangUtil.decode(new byte[]{}, new byte[]{}), mtID);
        intent.putExtra(LangUtil.decode(new byte[]{}, new byte[]{}), source);
        context.startActivityForResult(intent, requestCode);
    }
}
