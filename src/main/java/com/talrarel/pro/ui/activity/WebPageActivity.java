/*
 * Shows a WebFragment below a header with a title, back button, play icon and a red badge. A
 * startActivity overload puts the title and other extras into the Intent. initView reads the title
 * and an int type, sets up the header and swaps the fragment into the container. subscribeEvents
 * returns an EventBus subscription that reveals the badge, and the back key on key-up is routed to
 * the fragment rather than closing the screen.
 */
package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity;
import com.talrarel.pro.data.bean.PointBean;
import com.talrarel.pro.data.event.PlayingStateEvent;
import com.talrarel.pro.data.event.CountEvent;
import com.talrarel.pro.ui.fragment.WebFragment;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class WebPageActivity extends BaseActivity {


    /**
     * 返回
     */
    @BindView(R.id.deOD)
    public ImageView iv_back;
    @BindView(R.id.dnBq)
    public ImageView iv_icon_play;
    @BindView(R.id.dBOH)
    public ImageView my_music;
    /**
     * 头部
     */
    @BindView(R.id.dFee)
    public LinearLayout ly_header_all;
    /**
     * 小红点
     */
    @BindView(R.id.deik)
    public TextView red_point;
    @BindView(R.id.djBW)
    public TextView tv_title;

    private WebFragment fragment;


    @Override
    protected int getLayoutId() {
        return R.layout.t13news_vendor;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {

    }

    public static void startActivity(Context context, String title) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(StringResources.getString(new byte[]{}, new byte[]{}), title);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(StringResources.getString(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringResources.getString(new byte[]{}, new byte[]{}), url);
        context.startActivity(intent);
    }
    public static void startActivity(Context context, String title, String url, String extra) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(StringResources.getString(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringResources.getString(new byte[]{}, new byte[]{}), extra);
        intent.putExtra(StringResources.getString(new byte[]{}, new byte[]{}), url);
        context.startActivity(intent);
    }
    /**
     * Unlike the other overloads, this one takes url before title, so swapping arguments at a call
     * site still compiles but shows the url as the title. type is stored as an int, and initView
     * reads it back with a default of 0.
     */
    public static void startActivity(Context context, String url, String title, int type, String extra) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra(StringResources.getString(new byte[]{}, new byte[]{}), title);
        intent.putExtra(StringResources.getString(new byte[]{}, new byte[]{}), extra);
        intent.putExtra(StringResources.getString(new byte[]{}, new byte[]{}), type);
        intent.putExtra(StringResources.getString(new byte[]{}, new byte[]{}), url);
        context.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
         String  title = getIntent().getStringExtra(StringResources.getString(new byte[]{}, new byte[]{}));
         // A missing type defaults to 0. In this class only 1 changes behaviour, by hiding the
         // play icon, and the value is also passed on to WebFragment.
         int type = getIntent().getIntExtra(StringResources.getString(new byte[]{}, new byte[]{}),0);
        // An empty or missing title keeps whatever text the layout gives tv_title.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        my_music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        if(type==1){
            iv_icon_play.setVisibility(View.GONE);
        }
        fragment = WebFragment.newInstance(type);
        // This call runs before the transaction is committed, so the fragment is not attached yet
        // at this point.
        fragment.setWebviewonResume();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.dENY, fragment);
        // commitAllowingStateLoss does not throw if the activity's state has already been saved.
        // The replace may then be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebPageActivity.this.finish();
            }
        });
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is consumed on key-up: returning true keeps the default back handling in
        // super.onKeyUp from running, so the screen is not finished here and the fragment's
        // getCanGoBack is called instead. Only iv_back closes the activity directly. Every other
        // key falls through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) { //按键抬起过程中
                fragment.getCanGoBack();
                return true;
            }
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected Subscription subscribeEvents() {
        // Events are delivered on the main thread because the handlers touch views. In this class
        // the badge is only ever made visible, never hidden. It shows for a CountEvent with a
        // positive count (3 shows it, 0 leaves it as it is), for the RED_POINT_EVENT value, or for
        // a PointBean whose isHasPoint is true. PlayingStateEvent is matched first, so it reaches
        // none of the later checks.
        return EventBus.getInstance().toObservable().observeOn(AndroidSchedulers.mainThread()).doOnNext(o -> {
            if (o instanceof PlayingStateEvent) {
                // playing state events need no handling here
            } else if (o instanceof CountEvent) {
                CountEvent event = (CountEvent) o;
                if (event.mCount > 0) {
                    red_point.setVisibility(View.VISIBLE);
                }
            } else if (o.equals(PrefKeys.RED_POINT_EVENT)) {
                red_point.setVisibility(View.VISIBLE);
            } else if (o instanceof PointBean && ((PointBean) o).isHasPoint()) {
                red_point.setVisibility(View.VISIBLE);
            }
        }).subscribe(EventBus.defaultSubscriber());
    }
}
