/*
 * A fragment that shows four fixed text labels: its layout comes from getLayoutId, the four
 * @BindView fields are filled by ContextTextFragment_ViewBinding, and setViewText writes a
 * looked-up string into each; initView and lazyLoad do nothing.
 */
package com.talrarel.pro.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseFragment;
import com.talrarel.pro.util.StringResources;

public class ContextTextFragment extends BaseFragment {
    @BindView(R.id.daAx)
    TextView tv_context2;
    @BindView(R.id.daap)
    TextView tv_context3;
    @BindView(R.id.daaa)
    TextView tv_context1;
    @BindView(R.id.daBj)
    TextView tv_context4;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.y15playable_radius;
    }

    @Override
    protected void setViewText() {
        // Each label takes the string at a fixed numeric index in the current StringResources
        // table; the field numbering does not follow the binding order, so tv_context1 gets index
        // 816 and tv_context2 gets 861.
        tv_context1.setText(StringResources.current().getText(816));
        tv_context2.setText(StringResources.current().getText(861));
        tv_context3.setText(StringResources.current().getText(846));
        tv_context4.setText(StringResources.current().getText(853));
    }

    @Override
    protected void lazyLoad() {

    }
}
