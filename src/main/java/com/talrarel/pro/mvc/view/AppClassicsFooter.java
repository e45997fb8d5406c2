/*
 * Provides a SmartRefreshLayout load-more footer made of an arrow image, a progress image and a
 * title, inflated from an app layout. The constructor inflates srl_classics_footer, puts its views
 * into the inherited arrow, progress and title fields, and then reads ClassicsFooter XML
 * attributes for sizes, drawables, colours, timing, spinner style and the seven texts. After that
 * the refresh layout drives the footer. onStateChanged swaps the title and the arrow's rotation or
 * visibility, onStartAnimator and onFinish forward to the base class, and setNoMoreData switches
 * to a fixed nothing-more text. While mNoMoreData is set, the state, animator and finish callbacks
 * leave the view as it is.
 */
package com.talrarel.pro.mvc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.InternalClassics;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;

/**
 * Classic 上拉加载
 */

public class AppClassicsFooter extends InternalClassics<AppClassicsFooter> implements RefreshFooter {

    //<editor-fold desc="所有文字">
    public static String defaultPullingText  = App.getAppContext().getResources().getString(R.string.text_loading);
    /**
     * These static defaults are resolved through App.getAppContext() when the class is first
     * loaded, so that context must already be usable by then. Because the fields are public and
     * not final, reassigning one changes only footers constructed afterwards, since each
     * constructor copies the values into its own fields.
     */
    public static String defaultReleaseText  = App.getAppContext().getResources().getString(R.string.text_loading);
    public static String defaultLoadingText  = App.getAppContext().getResources().getString(R.string.text_loading);
    public static String defaultRefreshingText  = App.getAppContext().getResources().getString(R.string.text_loading);
    public static String defaultFinishText  = "";
    public static String defaultFailedText  = "";
    /**
     * Each default is used only when the matching XML attribute is absent, and only a null default
     * makes the constructor fall back to the library's srl_footer_* string.
     */
    public static String defaultNothingText  = App.getAppContext().getResources().getString(R.string.text_empty);
    //</editor-fold>

    //<editor-fold desc="属性变量">
    protected boolean mNoMoreData = false;
    /**
     * Per-instance texts chosen once in the constructor and then only read by the state callbacks
     * and setNoMoreData.
     */
    protected String mTextPulling;
    protected String mTextLoading;
    protected String mTextRelease;
    protected String mTextFinish;
    protected String mTextFailed;
    protected String mTextNothing;
    protected String mTextRefreshing;
    //</editor-fold>

    //<editor-fold desc="构造方法">
    public AppClassicsFooter(Context context) {
        // Passes null attributes, so every value comes from the theme or from the in-code defaults
        // below.
        this(context, null);
    }

    public AppClassicsFooter(Context context, AttributeSet attrs) {
        // Passes defStyleAttr 0, so no default style attribute supplies ClassicsFooter values.
        super(context, attrs, 0);

        // The layout must be inflated into this view before the findViewById calls below, or they
        // return null and later casts and calls fail.
        View.inflate(context, R.layout.srl_classics_footer, this);
        ImageView arrowView = findViewById(R.id.srl_classics_arrow);
        ImageView progressView = findViewById(R.id.srl_classics_progress);
        mTitleText = findViewById(R.id.srl_classics_title);
        // The inherited arrow, progress and title fields are what the base class animates and
        // colours, so they must point at the inflated views.
        mArrowView = arrowView;
        mProgressView = progressView;

        // The TypedArray is read until the recycle() call further down and must not be touched
        // after it.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter);

        // These casts throw ClassCastException unless the inflated layout gives both image views
        // RelativeLayout params.
        RelativeLayout.LayoutParams arrowLayoutParams = (RelativeLayout.LayoutParams) arrowView.getLayoutParams();
        RelativeLayout.LayoutParams progressLayoutParams = (RelativeLayout.LayoutParams) progressView.getLayoutParams();

        // Both images share one right margin, which defaults to 20dp when srlDrawableMarginRight
        // is absent.
        progressLayoutParams.rightMargin = arrowLayoutParams.rightMargin = ta.getDimensionPixelSize(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableMarginRight, com.scwang.smartrefresh.layout.util.SmartUtil.dp2px(20));

        // getLayoutDimension keeps the current layout value when the attribute is absent, so the
        // sizes from the layout XML survive unless they are overridden.
        arrowLayoutParams.width = ta.getLayoutDimension(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableArrowSize, arrowLayoutParams.width);
        arrowLayoutParams.height = ta.getLayoutDimension(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableArrowSize, arrowLayoutParams.height);

        progressLayoutParams.width = ta.getLayoutDimension(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableProgressSize, progressLayoutParams.width);
        progressLayoutParams.height = ta.getLayoutDimension(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableProgressSize, progressLayoutParams.height);

        // srlDrawableSize is applied after the arrow- and progress-specific sizes, so it wins. For
        // example, an arrow size of 24dp with a drawable size of 16dp leaves the arrow at 16dp.
        arrowLayoutParams.width = ta.getLayoutDimension(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableSize, arrowLayoutParams.width);
        arrowLayoutParams.height = ta.getLayoutDimension(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableSize, arrowLayoutParams.height);

        progressLayoutParams.width = ta.getLayoutDimension(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableSize, progressLayoutParams.width);
        progressLayoutParams.height = ta.getLayoutDimension(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableSize, progressLayoutParams.height);

        // This is the inherited finish duration, kept unchanged when the attribute is absent.
        mFinishDuration = ta.getInt(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlFinishDuration, mFinishDuration);
        // The attribute is an index into SpinnerStyle.values, so an XML value outside that array's
        // range throws. When the attribute is absent, the current style's ordinal is kept.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];


        // A drawable given in XML replaces the layout's image. Otherwise a library ArrowDrawable
        // with a fixed ARGB colour is created, but only if the layout left the view empty.
        if (ta.hasValue(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableArrow)) {
            mArrowView.setImageDrawable(ta.getDrawable(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableArrow));
        } else if (mArrowView.getDrawable() == null) {
            (mArrowDrawable = new com.scwang.smartrefresh.layout.internal.ArrowDrawable()).setColor(0xFF666666);
            mArrowView.setImageDrawable(mArrowDrawable);
        }
        // This follows the same rule as the arrow: an XML drawable wins, and a library
        // ProgressDrawable is created only if the view has no image.
        if (ta.hasValue(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableProgress)) {
            mProgressView.setImageDrawable(ta.getDrawable(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlDrawableProgress));
        } else if (mProgressView.getDrawable() == null) {
            (mProgressDrawable = new com.scwang.smartrefresh.layout.internal.ProgressDrawable()).setColor(0xFF666666);
            mProgressView.setImageDrawable(mProgressDrawable);
        }

        if (ta.hasValue(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextSizeTitle)) {
            // The size is applied in raw pixels because getDimensionPixelSize has already
            // converted it from the XML unit. The 16dp fallback is never used, since hasValue was
            // checked first.
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextSizeTitle, com.scwang.smartrefresh.layout.util.SmartUtil.dp2px(16)));
        }
        if (ta.hasValue(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlPrimaryColor)) {
            // Colours go through the base class setters, which are not overridden here, so the
            // base class handles how they are applied to the views.
            super.setPrimaryColor(ta.getColor(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlPrimaryColor, 0));
        }
        if (ta.hasValue(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlAccentColor)) {
            super.setAccentColor(ta.getColor(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlAccentColor, 0));
        }

        // Each text is resolved in order: the XML attribute first, then the static default, then
        // the library string resource. For example, with no srlTextPulling in XML, the pulling
        // text becomes defaultPullingText, which is loaded from R.string.text_loading.
        if (ta.hasValue(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextPulling)) {
            mTextPulling = ta.getString(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextPulling);
        } else {
            if (defaultPullingText != null) {
                mTextPulling = defaultPullingText;
            } else {
                mTextPulling = context.getString(R.string.srl_footer_pulling);
            }
        }
        if (ta.hasValue(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextRelease)) {
            mTextRelease = ta.getString(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextRelease);
        } else {
            if (defaultReleaseText != null) {
                mTextRelease = defaultReleaseText;
            } else {
                mTextRelease = context.getString(R.string.srl_footer_release);
            }
        }
        if (ta.hasValue(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextLoading)) {
            mTextLoading = ta.getString(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextLoading);
        } else {
            if (defaultLoadingText != null) {
                mTextLoading = defaultLoadingText;
            } else {
                mTextLoading = context.getString(R.string.srl_footer_loading);
            }
        }
        if (ta.hasValue(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextRefreshing)) {
            mTextRefreshing = ta.getString(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextRefreshing);
        } else {
            if (defaultRefreshingText != null) {
                mTextRefreshing = defaultRefreshingText;
            } else {
                mTextRefreshing = context.getString(R.string.srl_footer_refreshing);
            }
        }

        if (ta.hasValue(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextFinish)) {
            mTextFinish = ta.getString(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextFinish);
        } else {
            if (defaultFinishText != null) {
                mTextFinish = defaultFinishText;
            } else {
                mTextFinish = context.getString(R.string.srl_footer_finish);
            }
        }
        if (ta.hasValue(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextFailed)) {
            mTextFailed = ta.getString(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextFailed);
        } else {
            if (defaultFailedText != null) {
                mTextFailed = defaultFailedText;
            } else {
                mTextFailed = context.getString(R.string.srl_footer_failed);
            }
        }
        if (ta.hasValue(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextNothing)) {
            mTextNothing = ta.getString(com.scwang.smartrefresh.layout.R.styleable.ClassicsFooter_srlTextNothing);
        } else {
            if (defaultNothingText != null) {
                mTextNothing = defaultNothingText;
            } else {
                mTextNothing = context.getString(R.string.srl_footer_nothing);
            }
        }

        // Recycling returns the array to the framework, so every attribute read must happen before
        // this line.
        ta.recycle();


        // The progress view's animator interpolator is reset to null.
        progressView.animate().setInterpolator(null);
        // isInEditMode is true in the layout preview. There the footer shows the loading text and
        // the progress image. At runtime it starts with the pulling text and the arrow, and the
        // progress image is hidden.
        mTitleText.setText(isInEditMode() ? mTextLoading : mTextPulling);
        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }
    }
    //</editor-fold>

    //<editor-fold desc="RefreshFooter">
    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
        // When there is no more data, the base start animation is skipped.
        if (!mNoMoreData) {
            super.onStartAnimator(refreshLayout, height, extendHeight);
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // When there is no more data, the title keeps the nothing-more text and 0 is returned
        // without calling the base onFinish.
        if (!mNoMoreData) {
            mTitleText.setText(success ? mTextFinish : mTextFailed);//传入false表示加载失败
            return super.onFinish(layout, success);
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // The arrow view is read into a local before the no-more-data check, and the local is used
        // by every case below.
        View arrowView = mArrowView;
        // Ignoring state changes here is what keeps the nothing-more title and the hidden arrow
        // from being overwritten during later pulls.
        if (mNoMoreData) return;
        switch (newState) {
            // There is deliberately no break: None first makes the arrow visible again and then
            // falls through to the PullUpToLoad text and the 180-degree rotation.
            case None:
                arrowView.setVisibility(VISIBLE);
            case PullUpToLoad:
                mTitleText.setText(mTextPulling);
                arrowView.animate().rotation(180);
                break;
            case Loading:
            case LoadReleased:
                arrowView.setVisibility(GONE);
                mTitleText.setText(mTextLoading);
                break;
            // Rotating back to 0 flips the arrow between the pull and release states.
            // ViewPropertyAnimator animates from the current angle, so rapid toggles reverse
            // smoothly.
            case ReleaseToLoad:
                mTitleText.setText(mTextRelease);
                arrowView.animate().rotation(0);
                break;
            // Any state not listed in this switch leaves the footer unchanged.
            case Refreshing:
                mTitleText.setText(mTextRefreshing);
                arrowView.setVisibility(GONE);
                break;
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The view is updated only when the flag actually changes, so repeated calls with the same
        // value cost nothing. True is returned in both cases.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            View arrowView = mArrowView;
            if (noMoreData) {
                mTitleText.setText(mTextNothing);
                arrowView.setVisibility(GONE);
            } else {
                mTitleText.setText(mTextPulling);
                arrowView.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int ... colors) {
        // Colours are forwarded only for the FixedBehind spinner style. For every other style the
        // call is dropped and the footer keeps its current colours.
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }
    //</editor-fold>
}
