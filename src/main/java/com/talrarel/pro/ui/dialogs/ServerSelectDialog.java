/*
 * Shows a right-side panel of up to six server buttons and reports the picked button's tag, such
 * as "#6", to a Listener. The constructor fixes the server codes and remembers the tag shown as
 * current. onCreate then labels and hides buttons through setupServers and sizes the window.
 * Buttons are matched by their displayed text: hideServer and highlightSelected both scan all six
 * labels for a substring, so the labels set in setupServers decide what is hidden and what is
 * highlighted.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.MovieShareBean;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

public class ServerSelectDialog extends BaseDialog implements DialogInterface.OnKeyListener, View.OnClickListener {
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
     * Read in setupServers, where data.ost6 decides whether the #6 button stays visible, so it
     * must be non-null by then.
     */
    private MovieShareBean serverConfig;
    private String[] serverCodes;
    private Listener listener;
    /**
     * The tag highlighted when the panel opens, searched for as a substring of each button's
     * label.
     */
    private String selectedTag;

    /**
     * video2filename becomes the initially highlighted tag.
     */
    public ServerSelectDialog(Context context, String[] serverCodes, MovieShareBean shareBean, String video2filename) {
        super(context, R.style.NoBackGroundDialog);
        this.context = context;
        this.serverCodes = serverCodes;
        this.serverConfig = shareBean;
        if (serverCodes == null || serverCodes.length < 1) {
            this.serverCodes = new String[]{"1", "2", "5", "6", "3", "4"};
        }
        // Only server #6 is offered, whatever was passed in
        this.serverCodes  = new String[]{"6"};
        this.selectedTag = video2filename;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Each case sends the button's tag, not its label, then highlights by label; the listener
        // must be set before any click.
        switch (v.getId()) {
            case R.id.daUG:
                // For example, tv_server1 labelled with the prefix plus "#6" sends "#6", and
                // highlighting its own label colours it.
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

    // The first buttons take their codes from serverCodes, the last three get #3, #4 and #5; unused ones are hidden
    private void setupServers() {
        // All six buttons route to onClick, including those hidden later.
        tv_server1.setOnClickListener(this);
        tv_server2.setOnClickListener(this);
        tv_server3.setOnClickListener(this);
        tv_server4.setOnClickListener(this);
        tv_server5.setOnClickListener(this);
        tv_server6.setOnClickListener(this);
        // The label prefix comes from StringResources, while tags hold only "#" plus the code.
        String prefix = StringResources.getInstance().getString(480);
        // With the single code "6" only i == 0 runs, so tv_server1 becomes the prefix plus "#6"
        // with tag "#6"; tv_server2 and tv_server3 keep the text and visibility the layout gives
        // them, and codes past the third are ignored.
        for (int i = 0; i < serverCodes.length; i++) {
            if (i == 0) {
               tv_server1.setText(prefix + "#" + serverCodes[i]);
                tv_server1.setTag("#"+serverCodes[i]);
                tv_server1.setVisibility(View.VISIBLE);
            }
            if (i == 1) {
                tv_server2.setText(prefix + "#" + serverCodes[i]);
                tv_server2.setTag("#"+serverCodes[i]);
                tv_server2.setVisibility(View.VISIBLE);
            }
            if (i == 2) {
                tv_server3.setText(prefix + "#" + serverCodes[i]);
                tv_server3.setTag("#"+serverCodes[i]);
                tv_server3.setVisibility(View.VISIBLE);
            }
        }
        // These three are set to #3, #4 and #5 unconditionally and hidden below.
        tv_server4.setText(prefix + "#3");
        tv_server4.setTag("#3");
        tv_server5.setText(prefix + "#4");
        tv_server5.setTag("#4");
        tv_server6.setText(prefix + "#5");
        tv_server6.setTag("#5");
        // Matching is on label text, so this hides any button whose label contains "#1".
        hideServer("#1");
        // An empty ost6 hides whichever button is labelled #6, here tv_server1.
        if (TextUtils.isEmpty(serverConfig.data.ost6)){//空则不显示#6按钮
            hideServer("#6");
        }
        // Together with the next two calls, hides tv_server4, tv_server5 and tv_server6, which
        // were just given exactly these codes.
        hideServer("#3");
        hideServer("#4");
        hideServer("#5");
        // Runs last so the initial colour reflects the final labels.
        highlightSelected(selectedTag);
    }

    private void highlightSelected(String selectedTag) {
       // Every button is reset to the normal colour first, so only the latest choice stays
       // highlighted.
       tv_server1.setTextColor(ResourceUtil.getColor(R.color.aFm));
       tv_server2.setTextColor(ResourceUtil.getColor(R.color.aFm));
       tv_server3.setTextColor(ResourceUtil.getColor(R.color.aFm));
       tv_server4.setTextColor(ResourceUtil.getColor(R.color.aFm));
       tv_server5.setTextColor(ResourceUtil.getColor(R.color.aFm));
        tv_server6.setTextColor(ResourceUtil.getColor(R.color.aFm));
        String tag1 = tv_server1.getText().toString();
        String tag2 = tv_server2.getText().toString();
        String tag3 = tv_server3.getText().toString();
        String tag4 = tv_server4.getText().toString();
        String tag5 = tv_server5.getText().toString();
        String tag6 = tv_server6.getText().toString();
        // Uses contains, not equals: the tag is looked for inside the full label, which includes
        // the prefix, so more than one button can match.
        if (tag1.contains(selectedTag)) {
           tv_server1.setTextColor(ResourceUtil.getColor(R.color.aFW));
        }
        if (tag2.contains(selectedTag)) {
           tv_server2.setTextColor(ResourceUtil.getColor(R.color.aFW));
        }
        if (tag3.contains(selectedTag)) {
           tv_server3.setTextColor(ResourceUtil.getColor(R.color.aFW));
        }
        if (tag4.contains(selectedTag)) {
           tv_server4.setTextColor(ResourceUtil.getColor(R.color.aFW));
        }
        if (tag5.contains(selectedTag)) {
           tv_server5.setTextColor(ResourceUtil.getColor(R.color.aFW));
        }
        if (tag6.contains(selectedTag)) {
            tv_server6.setTextColor(ResourceUtil.getColor(R.color.aFW));
        }
    }


    /**
     * Sets GONE on every button whose label contains name.
     */
    private void hideServer(String name) {
        String tag1 = tv_server1.getText().toString();
        String tag2 = tv_server2.getText().toString();
        String tag3 = tv_server3.getText().toString();
        String tag4 = tv_server4.getText().toString();
        String tag5 = tv_server5.getText().toString();
        String tag6 = tv_server6.getText().toString();
        if (tag1.contains(name)) {
           tv_server1.setVisibility(View.GONE);
        }
        if (tag2.contains(name)) {
           tv_server2.setVisibility(View.GONE);
        }
        if (tag3.contains(name)) {
           tv_server3.setVisibility(View.GONE);
        }
        if (tag4.contains(name)) {
           tv_server4.setVisibility(View.GONE);
        }
        if (tag5.contains(name)) {
           tv_server5.setVisibility(View.GONE);
        }
        if (tag6.contains(name)) {
            tv_server6.setVisibility(View.GONE);
        }

    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Consumes every key event passed to it by returning true, so nothing else handles it.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Labels are set up once per creation, before the window is sized.
        setupServers();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // A third of the screen width at full height, anchored right and animated in from the
        // right; a 1080 px width gives 360 px.
        params.width = ScreenUtil.getScreenWidth(context) / 3;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.RIGHT);
        window.setWindowAnimations(R.style.right_to_left);
        window.setAttributes(params);
    }

    @Override
    public void show() {
        // Context must be an Activity; sizing is done in onCreate, so show only guards and shows.
        if (((Activity) context).isFinishing()) {
            return;
        }
        super.show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.y16foresee_infinite;
    }

    @Override
    public void applyTexts() {

    }

    public interface Listener {
        void onSelect(String tag);
        void onCancel();
    }
}
