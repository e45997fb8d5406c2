/*
 * Shows a full-width options sheet for one video at the bottom of the screen, headed by its
 * display name. The caller passes the name and a flag that hides the play row, and attaches a
 * VideoOptionsListener through setListener before the user can tap an option. onCreate always
 * hides the save row and sets the play row's visibility from the flag. onFunction turns taps on
 * delete and play into listener calls, each followed by a dismissal.
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.VideoItem;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

public class VideoOptionsDialog extends BaseDialog
{


    @BindView(R.id.dMcM)
    TextView tvname;
    @BindView(R.id.dkwz)
    LinearLayout vYtb;
    @BindView(R.id.dJQE)
    LinearLayout vDelete;
    @BindView(R.id.dBNA)
    LinearLayout vRename;
    @BindView(R.id.dAfy)
    LinearLayout ll_save;

    @BindView(R.id.dMVi)
    LinearLayout ll_play;

    @BindView(R.id.dKwe)
    TextView tvDescRename;

    @BindView(R.id.dAhI)
    TextView tv_desc_delete;

    @BindView(R.id.dlem)
    TextView tv_desc_play;
    VideoOptionsListener listener;
    private String videoUrl;
    private final int position;
    private final int index;
    private final String displayName;
    private final boolean hidePlay;


    public VideoOptionsDialog(final Context context, final String videoUrl, String displayName, int position, int index, boolean hidePlay)
    {
        super(context, R.style.NoBackGroundDialog);
        this.videoUrl = videoUrl;
        this.position = position;
        this.index = index;
        this.displayName = displayName;
        this.hidePlay = hidePlay;
        // The feature is requested in the constructor because window features must be requested
        // before any content is set on the window.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE); //隐藏标题  
    }

    @Override
    public void refreshTexts()
    {
        tvDescRename.setText(StringResources.getInstance().getString(535));
        tv_desc_delete.setText(StringResources.getInstance().getString(661));
        tv_desc_play.setText(StringResources.getInstance().getString(751));
    }

    public void setListener(VideoOptionsListener listener)
    {
        this.listener = listener;
    }

    public interface VideoOptionsListener
    {
        void onPlay();

        void onRename(VideoItem item);

        void onDelete();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The save row is hidden whatever arguments the dialog was built with.
        ll_save.setVisibility(View.GONE);
        if (hidePlay)
            ll_play.setVisibility(View.GONE);
        else
            ll_play.setVisibility(View.VISIBLE);

        // An empty or null name leaves tvname with its layout text.
        if (!TextUtils.isEmpty(displayName))
        {
            // Every occurrence of the string returned by StringResources.decode is removed from
            // the name before it is shown.
            String shownName = displayName.replace(StringResources.decode(new byte[]{108, 46, 113, 54, 122}, new byte[]{66, 67}), "");
            tvname.setText(shownName);
        }
    }

    @OnClick({
            R.id.dMVi,
            R.id.dAfy,
            R.id.dJQE,
            R.id.dBNA
    })
    public void onFunction(View view)
    {
        switch (view.getId())
        {
            // The listener is called without a null check, so setListener must have run before
            // delete or play can be tapped.
            case R.id.dJQE:

                listener.onDelete();
                dismiss();
                break;
            case R.id.dMVi:
                // The play callback runs before the dismissal, while the sheet is still showing.
                listener.onPlay();
                dismiss();
                break;

        }

    }

    @Override
    public void show()
    {
        // This needs an Activity context, or the cast throws; a finishing activity gets no sheet.
        if (((Activity) mContext).isFinishing())
            return;
        super.show();
        Window window = getWindow();
        window.setWindowAnimations(R.style.mypopwindow_anim_style);
        WindowManager.LayoutParams attr = window.getAttributes();
        // The width is the full screen width, so a 1080 px screen gives a 1080 px sheet; the
        // height is left as the window already has it.
        attr.width = ScreenUtil.getScreenWidth(mContext);
        window.setAttributes(attr);
        // Bottom gravity combined with the slide animation style makes the sheet rise from the
        // lower edge.
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.q25quote_moments;
    }
}
