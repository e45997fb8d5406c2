// Stand-in for SmartRefreshLayout: a vertical layout that holds its content (and a footer child,
// if any), starts a refresh when the content is pulled down past its top or on autoRefresh(), and
// a load-more when the content is scrolled to its end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private boolean mRefreshing;
    private boolean mLoading;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public boolean autoRefresh() {
        if (!mEnableRefresh || mRefreshing) {
            return false;
        }
        post(this::refresh);
        return true;
    }

    /**
     * Only clears the flag, since this stub has no header; SmartRefreshLayout also runs its
     * header's finish step and slides the header closed.
     */
    public void finishRefresh() {
        mRefreshing = false;
    }

    public void finishLoadMore() {
        RefreshFooter footer = footer();
        if (mLoading && footer != null) {
            footer.onFinish(this, true);
            footer.onStateChanged(this, RefreshState.Loading, RefreshState.None);
        }
        mLoading = false;
    }

    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        RefreshFooter footer = footer();
        if (footer != null) {
            footer.setNoMoreData(noMoreData);
        }
    }

    private void refresh() {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    private void loadMore() {
        if (!mEnableLoadMore || mNoMoreData || mLoading || mRefreshing) {
            return;
        }
        mLoading = true;
        RefreshFooter footer = footer();
        if (footer != null) {
            footer.onStateChanged(this, RefreshState.None, RefreshState.Loading);
            footer.onStartAnimator(this, ((View) footer).getHeight(), ((View) footer).getHeight());
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    private RefreshFooter footer() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshFooter) {
                return (RefreshFooter) getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // One overscroll step starts the refresh at once; SmartRefreshLayout instead moves its
        // header with the finger and refreshes only once the pull passes the header height and is
        // released.
        if (dyUnconsumed < 0 && mEnableRefresh && !target.canScrollVertically(-1)) {
            refresh();
        } else if (dyConsumed + dyUnconsumed > 0 && !target.canScrollVertically(1)) {
            loadMore();
        }
    }
}
