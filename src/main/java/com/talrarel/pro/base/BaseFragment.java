/*
 * getLayoutId(), setViewText(), lazyLoad() and subscribeEvents() are the subclass hooks. The base
 * calls them from the Fragment lifecycle in the order onCreateView, onViewCreated, then onResume
 * or setUserVisibleHint. onDestroyView undoes the binding and the subscription. The shown flag
 * ties onResume to setUserVisibleHint, so the resume path loads only once per fragment instance.
 */
package com.talrarel.pro.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscription;

/**
 * Base of the app's fragments. A fragment with a layout id gets it inflated and bound with
 * ButterKnife; once the view exists its texts are set and its event subscription is made.
 * lazyLoad() runs on the first resume while visible and again each time the fragment is shown.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    private Unbinder unbinder;
    private Subscription subscription;
    /**
     * Never reset, not even in onDestroyView, so a fragment whose view is rebuilt does not get
     * lazyLoad from onResume again.
     */
    private boolean shown;

    protected int getLayoutId() {
        return 0;
    }

    protected abstract void lazyLoad();

    protected abstract void setViewText();

    protected Subscription subscribeEvents() {
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mActivity stays null when the attaching context is not an Activity.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no layout id, Fragment's own onCreateView is used and no ButterKnife binding is
        // made, so unbinder stays null.
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fragment calls onViewCreated only when onCreateView returned a view; texts are set
        // before the event subscription is made.
        setViewText();
        subscription = subscribeEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: a pager page that is visible when first resumed loads here, while one resumed
        // while hidden waits for setUserVisibleHint(true).
        if (!shown && getUserVisibleHint()) {
            shown = true;
            lazyLoad();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Unlike onResume, this ignores shown, so lazyLoad runs again each time the page becomes
        // visible while resumed.
        if (isVisibleToUser && isResumed()) {
            shown = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // The subscription ends before the view goes, and both fields are nulled, so a view made
        // later gets a fresh binding and subscription.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
