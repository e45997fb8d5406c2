/*
 * Shows a full-screen dialog with a three-column grid of flex items and forwards the position of
 * the tapped item to the listener passed in. The item list and listener come from the constructor,
 * while the adapter and grid are built in show(), so each call to show installs a new adapter over
 * the current list. Tapping the close icon, tapping the root layout or touching outside the dialog
 * dismisses it.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.FeaturedResponse;
import com.talrarel.pro.ui.adapter.FlexAdapter;
import com.talrarel.pro.util.ScreenUtil;

import java.util.List;

public class FlexPickerDialog extends BaseDialog {

    @BindView(R.id.dnzO)
    ImageView iv_close;
    @BindView(R.id.doBj)
    RecyclerView rv_tab;
    @BindView(R.id.dIaO)
    RelativeLayout rl_root;
    private FlexAdapter flexAdapter;
    private FlexPickerDialog.OnFlexSelectedListener listener;
    private List<FeaturedResponse.DataBean.FlexBean> flexItems;

    public FlexPickerDialog(Activity activity, List<FeaturedResponse.DataBean.FlexBean> flexItems, FlexPickerDialog.OnFlexSelectedListener listener) {
        super(activity, R.style.NoBackGroundDialog2);
        this.listener = listener;
        this.flexItems = flexItems;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.g24access_infinite;
    }

    @Override
    public void setupContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside touches cancel the dialog, in the same way as the root-layout click bound to
        // onClose.
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.dnzO, R.id.dIaO})
    public void onClose() {
        dismiss();
    }

    @Override
    public void show() {
        // Requires an Activity context, and returns without showing anything when that Activity is
        // finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtil.getScreenWidth(context);
        lp.height = ScreenUtil.getScreenHeight(context);
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);

        // The adapter is created after the window is sized, once for every show call. Taps pass
        // only the position on, a null listener ignores them, and selecting an item does not
        // dismiss the dialog.
        flexAdapter = new FlexAdapter(context, flexItems);
        rv_tab.setLayoutManager(new GridLayoutManager(context, 3));
        rv_tab.setAdapter(flexAdapter);
        flexAdapter.setListener((position, bean, view) -> {
            if (listener != null)
                listener.onFlexSelected(position);
        });
    }

    public interface OnFlexSelectedListener {
        void onFlexSelected(int position);
    }
}
