/*
 * Shows a static text screen that startActivity opens with no extras. TermsActivity_ViewBinding
 * binds the title and body text views through the @BindView ids. setViewText fills the title from
 * StringResources.decodeString and the body from the StringResources string 0x401. The only
 * interaction is the R.id.dlFd view, which closes the screen.
 */
package com.talrarel.pro.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity;
import com.talrarel.pro.util.StringResources;

public class TermsActivity extends BaseActivity {

    @BindView(R.id.dgjy)
    TextView tv_title;
    @BindView(R.id.dBuY)
    TextView tv_sub_terms;

    public static void startActivity(Activity context) {

        Intent intent = new Intent(context, TermsActivity.class);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.g0publish_host;
    }

    @Override
    protected void setViewText() {
        tv_title.setText(StringResources.decodeString(new byte[]{}, new byte[]{}));
        tv_sub_terms.setText(StringResources.getInstance().getString(0x401));

    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.dlFd)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dlFd:
                finish();
                break;
        }
    }
}
