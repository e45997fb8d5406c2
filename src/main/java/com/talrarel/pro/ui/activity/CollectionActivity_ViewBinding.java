/*
 * Binds CollectionActivity's views to its fields and routes its back button to onClick. The
 * constructors look up each id under a root view (by default the window's decor view) and assign
 * the result to a field, failing if a required view is missing or has the wrong type. unbind
 * reverses this by clearing those fields and the click listener, and it may run only once per
 * binding.
 */
package com.talrarel.pro.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;

public class CollectionActivity_ViewBinding implements Unbinder {
    private CollectionActivity target;

    private View backView;

    @UiThread
    public CollectionActivity_ViewBinding(CollectionActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class.
        target.ly_all = Utils.findRequiredViewAsType(source, R.id.dkpA, "field 'ly_all'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.dCEv, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.dDvn, "field 'mViewPager'", ViewPager.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.djBW, "field 'toolbar_title'", TextView.class);
        target.banner_container = Utils.findRequiredViewAsType(source, R.id.dDus, "field 'banner_container'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.deOD, "method 'onClick'");
        backView = view;
        // The debouncing listener ignores extra clicks that arrive before the next frame, so a
        // fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }


    @CallSuper
    @Override
    public void unbind() {
        CollectionActivity target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ly_all = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.toolbar_title = null;
        target.banner_container = null;


        // Detaching the listener removes the anonymous class's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;

    }
}
