/*
 * Shows a history detail screen that hosts one of two fragments, chosen by an int `type` taken
 * from the launching Intent: 0 gives `MovieHistoryDetailFragment`, and any other value gives
 * `MovieTVSeriesHistoryDetailFragment`. `onCreate` first sets up a transparent status bar, then
 * reads `type`, then calls `initView`. `initView` makes the toolbar close the screen, makes
 * `tv_select` a toggle, and commits the chosen fragment. The toggle state lives in `tv_select`'s
 * selected flag and is copied into the fragment on each tap. The three view fields are filled by
 * the companion `_ViewBinding` class.
 */
package com.talrarel.pro.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity;
import com.talrarel.pro.ui.fragment.MovieHistoryDetailFragment;
import com.talrarel.pro.ui.fragment.MovieTVSeriesHistoryDetailFragment;
import com.talrarel.pro.util.LangUtil;

public class HistoryDetailActivity extends BaseActivity {

    /**
     * Set once in `onCreate`, defaulting to 0 when the extra is absent, and read by both the
     * fragment choice and the select listener.
     */
    private int type;

    @BindView(R.id.djBW)
    TextView tv_title;
    @BindView(R.id.dDxz)
    Toolbar toolbar;
    @BindView(R.id.dEVZ)
    TextView tv_select;

    /**
     * Only the fragment matching `type` is ever created, and the other field stays null, so any
     * code touching them must branch on `type` the same way.
     */
    private MovieHistoryDetailFragment movieHistoryDetailFragment;
    private MovieTVSeriesHistoryDetailFragment movieTVSeriesHistoryDetailFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.v8vertical_grumpily;
    }

    @Override
    protected void setViewText() {
        // Same text the listener restores when selection is turned off, so this is the unselected
        // label.
        tv_select.setText(LangUtil.getInstance().getString(261));
    }

    @Override
    protected String pageName() {
        return null;
    }


    private void initView() {
        tv_title.setText(LangUtil.getInstance().getString(101));

        // The listener is on the whole toolbar, so a tap anywhere on it finishes the activity.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the selected flag, passes the new state to the active fragment
                // and swaps the label; for example, an unselected view becomes selected, calls
                // `setSelect(true)` and shows string 589.
                if (type == 0) {
                    if (tv_select.isSelected()){
                        tv_select.setSelected(false);
                        movieHistoryDetailFragment.setSelect(false);
                        tv_select.setText(LangUtil.getInstance().getString(261));
                    }else {
                        tv_select.setSelected(true);
                        movieHistoryDetailFragment.setSelect(true);
                        tv_select.setText(LangUtil.getInstance().getString(589));
                    }
                } else {
                    if (tv_select.isSelected()){
                        tv_select.setSelected(false);
                        movieTVSeriesHistoryDetailFragment.setSelect(false);
                        tv_select.setText(LangUtil.getInstance().getString(261));
                    }else {
                        tv_select.setSelected(true);
                        movieTVSeriesHistoryDetailFragment.setSelect(true);
                        tv_select.setText(LangUtil.getInstance().getString(589));
                    }
                }
            }
        });

        // `replace` into container `dENY` puts the single chosen fragment there, and
        // `commitAllowingStateLoss` does not throw if the activity state was already saved.
        if (type == 0) {
            movieHistoryDetailFragment = new MovieHistoryDetailFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.dENY, movieHistoryDetailFragment);
            transaction.commitAllowingStateLoss();
        } else {
            movieTVSeriesHistoryDetailFragment = new MovieTVSeriesHistoryDetailFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.dENY, movieTVSeriesHistoryDetailFragment);
            transaction.commitAllowingStateLoss();
        }
    }


    /**
     * No `type` extra is added, so the screen falls back to type 0.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, HistoryDetailActivity.class));
    }

    /**
     * Both values are sent as Intent extras before the screen is launched with `startActivity`.
     */
    public static void startMyActivity(Activity context, int type, int requestCode) {
        Intent intent = new Intent(context, HistoryDetailActivity.class);
        intent.putExtra(LangUtil.decode(new byte[]{}, new byte[]{}), type);
        intent.putExtra(LangUtil.decode(new byte[]{}, new byte[]{}), requestCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // `requestFeature` has to be called before any content is added to the window, which is
        // why it runs ahead of `super.onCreate`.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // On API 21 and above, content is laid out under the status bar, the bar draws its own
        // background, and colour 0 makes that background fully transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0);
        }
        super.onCreate(savedInstanceState);
        // Read before `initView`, because every branch there depends on `type`.
        type = getIntent().getIntExtra(LangUtil.decode(new byte[]{}, new byte[]{}), 0);
        initView();
    }
}
