/*
 * Builds a panel docked to the right edge that lists selectable playback servers as labels that
 * end in "#" plus a code. The constructor falls back to a default order of codes. onCreate fills
 * the labels from the first three codes, gives slots four to six fixed codes, hides entries by
 * matching tags against label text, and highlights the preselected tag. A click sends the view's
 * tag to the listener and moves the highlight. Every label lookup is a substring test on the label
 * text, so "#1" also matches a label ending in "#12".
 */
package com.talrarel.pro.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.ResourceInfo;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

public class ServerPickerDialog extends BaseDialog implements DialogInterface.OnKeyListener, View.OnClickListener {

    /**
     * Set only through setOnServerSelectListener; onClick calls it without a null check, so it
     * must be set before any server is tapped.
     */
    private ServerSelectListener listener;

    public interface ServerSelectListener {
        void onSelect(String code);

        void onCancel();
    }

    @BindView(R.id.daUG)
    TextView tv_server1;
    @BindView(R.id.daSV)
    TextView tv_server2;
    @BindView(R.id.daTk)
    TextView tv_server3;
    @BindView(R.id.dawS)
    TextView tv_server4;
    @BindView(R.id.dBrE)
    TextView tv_server5;
    @BindView(R.id.daUo)
    TextView tv_server6;


    /**
     * Only its data links are read: video links decide whether "#1" is shown, and cflink decides
     * whether "#6" is shown.
     */
    private ResourceInfo resourceInfo;
    /**
     * Matched by substring against label text, so it must be non-null once bindServers runs,
     * because String.contains throws on null.
     */
    private String selectedTag;
    /**
     * Only the first three entries ever reach the list; any further codes are ignored.
     */
    private String[] serverCodes = null;


    public ServerPickerDialog(Context context, String[] serversCode, ResourceInfo resourceInfo, String selectedTag) {
        super(context, R.style.NoBackGroundDialog);
        c = context;
        serverCodes = serversCode;
        this.resourceInfo = resourceInfo;
        // Default server order when none are supplied
        if (serverCodes == null || serverCodes.length < 1) {
            serverCodes = new String[6];
            serverCodes[0] = "6";
            serverCodes[1] = "1";
            serverCodes[2] = "2";
            serverCodes[3] = "5";
            serverCodes[4] = "3";
            serverCodes[5] = "4";
        }
        this.selectedTag = selectedTag;


    }

    @Override
    public void initViews() {


    }


    private void bindServers() {
        tv_server1.setOnClickListener(this);
        tv_server2.setOnClickListener(this);
        tv_server3.setOnClickListener(this);
        tv_server4.setOnClickListener(this);
        tv_server5.setOnClickListener(this);
        tv_server6.setOnClickListener(this);
        // Shared label prefix; each label is this prefix followed by "#" and the code, while the
        // tag holds only the "#" and code.
        String server = StringResources.getInstance().getString(480);


        // Slots one to three become visible only when a code exists for them; with one code, slots
        // two and three keep their layout visibility.
        for (int i = 0; i < serverCodes.length; i++) {
            if (i == 0) {
                tv_server1.setText(server + "#" + serverCodes[i]);
                tv_server1.setTag("#" + serverCodes[i]);
                tv_server1.setVisibility(View.VISIBLE);
            }

            if (i == 1) {
                tv_server2.setText(server + "#" + serverCodes[i]);
                tv_server2.setTag("#" + serverCodes[i]);
                tv_server2.setVisibility(View.VISIBLE);
            }

            if (i == 2) {
                tv_server3.setText(server + "#" + serverCodes[i]);
                tv_server3.setTag("#" + serverCodes[i]);
                tv_server3.setVisibility(View.VISIBLE);
            }
        }

        // Slots four to six get fixed codes 3, 4 and 5, and the hideServer calls below then always
        // hide them.
        tv_server4.setText(server + "#3");
        tv_server4.setTag("#3");


        tv_server5.setText(server + "#4");
        tv_server5.setTag("#4");
        tv_server6.setText(server + "#5");
        tv_server6.setTag("#5");
        // The "#1" entry is hidden only when all five video link fields are empty.
        if (TextUtils.isEmpty(resourceInfo.data.v_1080p) && TextUtils.isEmpty(resourceInfo.data.v_720p) && TextUtils.isEmpty(resourceInfo.data.v_360p)
                && TextUtils.isEmpty(resourceInfo.data.mflx_fast) && TextUtils.isEmpty(resourceInfo.data.mflx_vid)) {
            hideServer("#1");
        }
        if (TextUtils.isEmpty(resourceInfo.data.cflink)) {
            hideServer("#6");
        }
        // Because matching is by substring, these calls also hide any of the first three slots
        // whose code contains 3, 4 or 5.
        hideServer("#3");
        hideServer("#4");
        hideServer("#5");
        // Runs last, so the highlight applies to the final labels.
        highlightSelected(selectedTag);
    }

    /**
     * Resets every label to the normal colour first, so only the labels that contain the given
     * text stay highlighted afterwards.
     */
    private void highlightSelected(String selectedTag) {
        tv_server1.setTextColor(ResourceUtil.getColor(R.color.aFm));

        tv_server2.setTextColor(ResourceUtil.getColor(R.color.aFm));

        tv_server3.setTextColor(ResourceUtil.getColor(R.color.aFm));
        tv_server4.setTextColor(ResourceUtil.getColor(R.color.aFm));

        tv_server5.setTextColor(ResourceUtil.getColor(R.color.aFm));

        tv_server6.setTextColor(ResourceUtil.getColor(R.color.aFm));


        String server1Str = tv_server1.getText().toString();
        String server2Str = tv_server2.getText().toString();
        String server3Str = tv_server3.getText().toString();
        String server4Str = tv_server4.getText().toString();
        String server5Str = tv_server5.getText().toString();
        String server6Str = tv_server6.getText().toString();


        // With the default codes and selectedTag "#1", only slot two ("...#1") is highlighted; a
        // tag of "#" would match every label.
        if (server1Str.contains(selectedTag)) {
            tv_server1.setTextColor(ResourceUtil.getColor(R.color.aFW));
        }

        if (server2Str.contains(selectedTag)) {
            tv_server2.setTextColor(ResourceUtil.getColor(R.color.aFW));
        }

        if (server3Str.contains(selectedTag)) {
            tv_server3.setTextColor(ResourceUtil.getColor(R.color.aFW));
        }

        if (server4Str.contains(selectedTag)) {
            tv_server4.setTextColor(ResourceUtil.getColor(R.color.aFW));
        }

        if (server5Str.contains(selectedTag)) {
            tv_server5.setTextColor(ResourceUtil.getColor(R.color.aFW));
        }

        if (server6Str.contains(selectedTag)) {
            tv_server6.setTextColor(ResourceUtil.getColor(R.color.aFW));
        }
    }

    /**
     * Hides every slot whose label contains the tag, which may be more than one slot; it never
     * makes a slot visible again.
     */
    private void hideServer(String serverTag) {

        String server1Str = tv_server1.getText().toString();
        String server2Str = tv_server2.getText().toString();
        String server3Str = tv_server3.getText().toString();
        String server4Str = tv_server4.getText().toString();
        String server5Str = tv_server5.getText().toString();
        String server6Str = tv_server6.getText().toString();


        if (server1Str.contains(serverTag)) {
            tv_server1.setVisibility(View.GONE);
        }

        if (server2Str.contains(serverTag)) {
            tv_server2.setVisibility(View.GONE);
        }

        if (server3Str.contains(serverTag)) {
            tv_server3.setVisibility(View.GONE);
        }

        if (server4Str.contains(serverTag)) {
            tv_server4.setVisibility(View.GONE);
        }

        if (server5Str.contains(serverTag)) {
            tv_server5.setVisibility(View.GONE);
        }

        if (server6Str.contains(serverTag)) {
            tv_server6.setVisibility(View.GONE);
        }
    }


    /**
     * Consumes every key event passed to it by returning true.
     */
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.y16foresee_infinite;
    }

    public void setOnServerSelectListener(ServerSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Each case sends the tapped view's tag, such as "#6", while the highlight uses the full
        // label text, which then matches that label and any label containing it.
        switch (v.getId()) {
            case R.id.daUG:
                listener.onSelect(tv_server1.getTag().toString());
                highlightSelected(tv_server1.getText().toString());
                break;
            case R.id.daSV:
                listener.onSelect(tv_server2.getTag().toString());
                highlightSelected(tv_server2.getText().toString());
                break;
            case R.id.daTk:
                listener.onSelect(tv_server3.getTag().toString());
                highlightSelected(tv_server3.getText().toString());
                break;
            case R.id.dawS:
                listener.onSelect(tv_server4.getTag().toString());
                highlightSelected(tv_server4.getText().toString());
                break;
            case R.id.dBrE:
                listener.onSelect(tv_server5.getTag().toString());
                highlightSelected(tv_server5.getText().toString());
                break;
            case R.id.daUo:
                listener.onSelect(tv_server6.getTag().toString());
                highlightSelected(tv_server6.getText().toString());
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Labels, visibility and highlight are set up once here, not in initViews, which is left
        // empty.
        bindServers();
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The panel takes a third of the screen width, for example 1080 / 3 = 360 pixels, and the
        // full height, anchored at the right edge.
        attributes.width = ScreenUtil.getScreenWidth(c) / 3;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.right_to_left);
        window.setAttributes(attributes);
    }

    @Override
    public void show() {
        // The context is cast to Activity, and nothing is shown once that activity is finishing.
        if (((Activity) c).isFinishing()) {
            return;
        }
        super.show();
    }

}
