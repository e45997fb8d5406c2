/*
 * Shows a centred confirmation dialog with a title, a channel line, a start button and a cancel
 * button, whose texts refreshTexts looks up in StringResources by numeric key. A tap on either
 * button reaches the dialog through its view binding, notifies the optional PlayerStartListener
 * and then dismisses the dialog. show() declines to display over a finishing activity and sizes
 * the window to four fifths of the screen width.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

public class PlayerStartDialog extends BaseDialog implements DialogInterface.OnKeyListener
{

    public boolean started;
    @BindView(R.id.dMuX)
    TextView tv_start;
    @BindView(R.id.dnfK)
    TextView tv_cancel;
    @BindView(R.id.dNRc)
    TextView tv_select_channel_1;
    @BindView(R.id.dgjy)
    TextView tv_title;
    private Activity activity;
    private PlayerStartListener listener;

    public PlayerStartDialog(Context context, PlayerStartListener listener)
    {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
    }


    @Override
    public void refreshTexts()
    {
        // Each text is fetched by numeric key; the bound TextViews are null until the binding has
        // run, so this cannot work before then.
        tv_select_channel_1.setText(StringResources.getInstance().getString(1561));
        tv_cancel.setText(StringResources.getInstance().getString(1462));
        tv_start.setText(StringResources.getInstance().getString(1562));
        tv_title.setText(StringResources.getInstance().getString(1559));
    }

    public Activity getActivity()
    {
        return activity;
    }

    public void setActivity(Activity activity)
    {
        this.activity = activity;
    }

    @OnClick(R.id.dnfK)
    public void onCancle()
    {
        // The listener is optional: with none set, cancel still closes the dialog.
        if (null != listener)
            listener.onCancel();
        dismiss();
    }


    public interface PlayerStartListener
    {
        void onCancel();

        void onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @OnClick(R.id.dMuX)
    public void onStartPlayer()
    {
        // Same order as cancel: the listener hears about the start while the dialog is still
        // showing, and the dismissal follows.
        if (null != listener)
            listener.onStart();
        dismiss();
    }

    @Override
    public void show()
    {
        // mContext is cast to Activity, so the dialog must be built with an Activity context or
        // this throws ClassCastException. A finishing activity gets no dialog, since adding a
        // window for it can fail.
        if (((Activity) mContext).isFinishing())
            return;
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        // The division runs first on ints: a 1080 px screen gives 1080 / 5 * 4 = 864, and a 1083
        // px screen gives the same 864 because the remainder is dropped.
        attr.width = ScreenUtil.getScreenWidth(mContext) / 5 * 4;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attr);
        window.setGravity(Gravity.CENTER);

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.c1timeout_subscribe;
    }

    // Swallows all keys, including back, so the dialog can only be closed by its buttons
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {

        return true;
    }
}
