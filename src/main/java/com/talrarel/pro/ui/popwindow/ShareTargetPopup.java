/*
 * Full-screen share sheet that appears at the bottom of the screen as soon as it is constructed
 * and lists share targets in a four-column grid. Setup binds the annotated views, makes cancel and
 * background taps dismiss it, sizes the grid to the screen or landscape width and then fills the
 * target list. The list holds one entry per checked app that is installed plus two entries that
 * are always added, each carrying the same subject and body. Tapping an entry closes the sheet and
 * passes the entry to the share implementation the factory returns for its kind, logging an event
 * first.
 */
package com.talrarel.pro.ui.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrarel.pro.R;
import com.talrarel.pro.share.ShareContent;
import com.talrarel.pro.share.ShareFactory;
import com.talrarel.pro.share.ShareIntents;
import com.talrarel.pro.share.ShareTarget;
import com.talrarel.pro.ui.adapter.ItemClickListener;
import com.talrarel.pro.ui.adapter.ListItemAdapter;
import com.talrarel.pro.util.EventReporter;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.util.StringResources;

import java.util.ArrayList;
import java.util.List;

public class ShareTargetPopup extends PopupWindow implements ItemClickListener<ShareContent> {
    public Activity activity;
    @BindView(R.id.dHGd)
    LinearLayout root_view;
    @BindView(R.id.dbtv)
    RecyclerView rv;
    @BindView(R.id.dnfK)
    TextView tv_cancel;
    private ListItemAdapter targetAdapter;
    /**
     * Backing list shared with the adapter; entries are appended after the adapter is created and
     * the adapter is notified once at the end.
     */
    private List<ShareContent> shareTargets;
    private String body;
    private String subject;

    /**
     * The second argument is the subject and the third the body; the window is match-parent in
     * both directions and is shown from inside setupView.
     */
    public ShareTargetPopup(Activity activity, String str, String str2) {
        super(-1, -1);
        this.body = str2;
        this.subject = str;
        this.activity = activity;
        setupView(activity);
    }

    /**
     * Each installed-app check adds at most one entry, in this fixed order, so the grid follows
     * the same order; the last two entries are added whatever is installed. Each entry's kind is
     * what ShareFactory later uses to choose the share implementation.
     */
    private void addShareTargets(Activity activity) {
        if (ShareIntents.isAppInstalled(activity, ShareIntents.sharePackageE)) {
            ShareContent shareContent = new ShareContent();
            shareContent.setUrl(StringResources.decode(new byte[]{}, new byte[]{}));
            shareContent.setDetailNumber(56);
            shareContent.setKind(4);
            this.shareTargets.add(shareContent);
        }
        if (ShareIntents.isAppInstalled(activity, ShareIntents.sharePackageG)) {
            ShareContent shareContent2 = new ShareContent();
            shareContent2.setUrl(StringResources.decode(new byte[]{}, new byte[]{}));
            shareContent2.setDetailNumber(112);
            shareContent2.setKind(11);
            this.shareTargets.add(shareContent2);
        }
        if (ShareIntents.isAppInstalled(activity, ShareIntents.sharePackageC)) {
            ShareContent shareContent3 = new ShareContent();
            shareContent3.setUrl(StringResources.decode(new byte[]{}, new byte[]{}));
            shareContent3.setDetailNumber(128);
            shareContent3.setKind(6);
            this.shareTargets.add(shareContent3);
        }
        if (ShareIntents.isAppInstalled(activity, ShareIntents.sharePackageD)) {
            ShareContent shareContent4 = new ShareContent();
            shareContent4.setUrl(StringResources.decode(new byte[]{}, new byte[]{}));
            shareContent4.setDetailNumber(164);
            shareContent4.setKind(9);
            this.shareTargets.add(shareContent4);
        }
        if (ShareIntents.isAppInstalled(activity, ShareIntents.multiSharePackage)) {
            ShareContent shareContent5 = new ShareContent();
            shareContent5.setUrl(StringResources.decode(new byte[]{}, new byte[]{}));
            shareContent5.setDetailNumber(143);
            shareContent5.setKind(2);
            this.shareTargets.add(shareContent5);
        }
        if (ShareIntents.isAppInstalled(activity, ShareIntents.sharePackageJ)) {
            ShareContent shareContent6 = new ShareContent();
            shareContent6.setUrl(StringResources.decode(new byte[]{}, new byte[]{}));
            shareContent6.setDetailNumber(177);
            shareContent6.setKind(8);
            this.shareTargets.add(shareContent6);
        }
        if (ShareIntents.isAppInstalled(activity, ShareIntents.sharePackageB)) {
            ShareContent shareContent7 = new ShareContent();
            shareContent7.setUrl(StringResources.decode(new byte[]{}, new byte[]{}));
            shareContent7.setDetailNumber(100);
            shareContent7.setKind(1);
            this.shareTargets.add(shareContent7);
        }
        if (ShareIntents.isAppInstalled(activity, ShareIntents.sharePackageI)) {
            ShareContent shareContent8 = new ShareContent();
            shareContent8.setUrl(StringResources.decode(new byte[]{}, new byte[]{}));
            shareContent8.setDetailNumber(85);
            shareContent8.setKind(10);
            this.shareTargets.add(shareContent8);
        }
        if (ShareIntents.isAppInstalled(activity, ShareIntents.sharePackageF)) {
            ShareContent shareContent9 = new ShareContent();
            shareContent9.setUrl(StringResources.decode(new byte[]{}, new byte[]{}));
            shareContent9.setDetailNumber(84);
            shareContent9.setKind(7);
            this.shareTargets.add(shareContent9);
        }
        if (ShareIntents.isAppInstalled(activity, ShareIntents.sharePackageH)) {
            ShareContent shareContent10 = new ShareContent();
            shareContent10.setUrl(StringResources.decode(new byte[]{}, new byte[]{}));
            shareContent10.setDetailNumber(38);
            shareContent10.setKind(12);
            this.shareTargets.add(shareContent10);
        }
        ShareContent shareContent11 = new ShareContent();
        shareContent11.setUrl(StringResources.decode(new byte[]{}, new byte[]{}));
        shareContent11.setDetailNumber(13);
        shareContent11.setKind(3);
        this.shareTargets.add(shareContent11);
        ShareContent shareContent12 = new ShareContent();
        shareContent12.setUrl(StringResources.decode(new byte[]{}, new byte[]{}));
        shareContent12.setDetailNumber(49);
        shareContent12.setKind(13);
        this.shareTargets.add(shareContent12);
        // Subject and body are copied onto every entry, including the two unconditional ones,
        // before the adapter is refreshed once.
        for (ShareContent shareContent13 : this.shareTargets) {
            shareContent13.setSubject(this.subject);
            shareContent13.setBody(this.body);
        }
        this.targetAdapter.notifyDataSetChanged();
    }

    /**
     * A null activity returns at once, leaving the popup without content. Views are bound before
     * any use, and the sheet is shown at bottom centre (gravity 81) before the list is filled, so
     * the entries appear after it is on screen.
     */
    private void setupView(Activity activity) {
        if (activity == null) {
            return;
        }
        EventReporter.reportTextEvent("8");
        View inflate = LayoutInflater.from(activity).inflate(R.layout.u24badge_time, null, false);
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        setTouchable(true);
        setOutsideTouchable(true);
        showAtLocation(inflate, 81, 0, 0);
        this.shareTargets = new ArrayList<>();
        this.targetAdapter = new ListItemAdapter(activity, (ArrayList) this.shareTargets);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        this.rv.setLayoutManager(gridLayoutManager);
        this.rv.setAdapter(this.targetAdapter);
        this.targetAdapter.setListener(this);
        this.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ShareTargetPopup.this.dismiss();
            }
        });
        this.root_view.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                ShareTargetPopup.this.dismiss();
            }
        });
        // Orientation 2 is landscape, which takes a separate landscape width; the height wraps its
        // content. The same params object is also given to the cancel text, so both share that
        // width and height.
        ViewGroup.LayoutParams layoutParams = this.rv.getLayoutParams();
        if (activity.getResources().getConfiguration().orientation == 2) {
            layoutParams.width = ScreenUtil.getLandscapeWidth(activity);
        } else {
            layoutParams.width = ScreenUtil.getScreenWidth(activity);
        }
        layoutParams.height = -2;
        this.rv.setLayoutParams(layoutParams);
        this.tv_cancel.setLayoutParams(layoutParams);
        addShareTargets(activity);
    }

    /**
     * Dismisses first, then looks up a share implementation by the entry's kind; when the factory
     * returns null, nothing is logged or shared.
     */
    @Override // com.talrarel.pro.ui.adapter.ItemClickListener
    public void onItemClick(int i, ShareContent shareContent, View view) {
        dismiss();
        ShareTarget create = ShareFactory.create(shareContent.getKind());
        if (create != null) {
            EventReporter.reportNumbered(8, shareContent.getUrl(), 1);
            create.share(this.activity, shareContent);
        }
    }

    @Override // android.widget.PopupWindow
    public void dismiss() {
        super.dismiss();
    }
}
