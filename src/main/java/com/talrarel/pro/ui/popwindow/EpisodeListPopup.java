/*
 * Shows a full-screen centred panel listing one title's episodes in a five-column grid, with a
 * group selector that opens a drop-down of group names and a medium-rectangle banner ad slot. The
 * constructor inflates the views and starts the ad; show then stores the episodes-by-group map,
 * picks the current group from the play history, builds the adapter and displays the panel.
 * Picking a group swaps the grid to that group's episodes and flags the one recorded in the
 * history as playing. Tapping an episode hands the current group, the grid's list and the position
 * to the caller's callback.
 */
package com.talrarel.pro.ui.popwindow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.talrarel.pro.R;
import com.talrarel.pro.ads.BannerAdManager;
import com.talrarel.pro.data.bean.EpisodeBean;
import com.talrarel.pro.data.bean.PlayHistory;
import com.talrarel.pro.dservice.mservice.MovieDataManager;
import com.talrarel.pro.ui.adapter.EpisodeAdapter3;
import com.talrarel.pro.ui.adapter.SeasonAdapter;
import com.talrarel.pro.util.AdUtils;
import com.talrarel.pro.util.ViewUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EpisodeListPopup {
    private EpisodeAdapter3 adapter;
    private final String bookId;
    private Context context;
    /**
     * Episodes keyed by group name; set by show and read by showEpisodes, which looks them up with
     * names from the group list.
     */
    private Map<String, List<EpisodeBean>> episodesByGroup;

    private View rootView;

    private RecyclerView episodeRecyclerView;
    private RelativeLayout adContainer;

    private TextView titleView;
    private ImageView closeAdButton;

    private LinearLayout groupSelector;

    /**
     * Name of the group on screen; set in show from the play history or the last group, and
     * replaced whenever a group is picked in the drop-down.
     */
    private String currentGroup;

    /**
     * Implemented by the caller: onPanelReset runs before a newly picked group is loaded, and
     * onEpisodeSelected receives the current group, the adapter's list, the tapped episode and its
     * position.
     */
    public interface EpisodeSelectCallback {
        void onEpisodeSelected(String str, List<EpisodeBean> list, EpisodeBean episodeBean, int i);

        void onPanelReset();
    }

    /**
     * The second argument is the title id used for history lookups and by the adapter. The context
     * is cast to Activity for the ad call, so it has to be an Activity.
     */
    public EpisodeListPopup(Context context, String str) {
        this.context = context;
        this.bookId = str;
        View inflate = LayoutInflater.from(context).inflate(R.layout.j1message_original, null);
        this.rootView = inflate;
        this.episodeRecyclerView = (RecyclerView) inflate.findViewById(R.id.diRQ);
        this.groupSelector = (LinearLayout) this.rootView.findViewById(R.id.deHH);
        this.titleView = (TextView) this.rootView.findViewById(R.id.dAfk);
        this.adContainer = (RelativeLayout) this.rootView.findViewById(R.id.dJEp);
        this.closeAdButton = (ImageView) this.rootView.findViewById(R.id.dJuQ);
        // The close button opens an overlay from the ad utility over the ad container at its
        // current size; only a click on that overlay hides the button and container (8 is GONE)
        // and pauses the ad.
        this.closeAdButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                AdUtils.showAdOverlay(context, EpisodeListPopup.this.adContainer, EpisodeListPopup.this.adContainer.getWidth(), EpisodeListPopup.this.adContainer.getHeight(), new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View view2) {
                        EpisodeListPopup.this.closeAdButton.setVisibility(8);
                        EpisodeListPopup.this.adContainer.setVisibility(8);
                        BannerAdManager.getInstance().pauseMrec();
                    }
                });
            }
        });
        // When an ad loads, the container and close button are both made visible (0 is VISIBLE);
        // the other ad callbacks do nothing.
        BannerAdManager.getInstance().showMrec(this.adContainer, (Activity) context, new MaxAdViewAdListener() {
            @Override // com.applovin.mediation.MaxAdListener
            public void onAdClicked(MaxAd maxAd) {
            }

            @Override // com.applovin.mediation.MaxAdViewAdListener
            public void onAdCollapsed(MaxAd maxAd) {
            }

            @Override // com.applovin.mediation.MaxAdListener
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
            }

            @Override // com.applovin.mediation.MaxAdListener
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override // com.applovin.mediation.MaxAdViewAdListener
            public void onAdExpanded(MaxAd maxAd) {
            }

            @Override // com.applovin.mediation.MaxAdListener
            public void onAdHidden(MaxAd maxAd) {
            }

            @Override // com.applovin.mediation.MaxAdListener
            public void onAdLoadFailed(String str2, MaxError maxError) {
            }

            @Override // com.applovin.mediation.MaxAdListener
            public void onAdLoaded(MaxAd maxAd) {
                if (EpisodeListPopup.this.closeAdButton == null || EpisodeListPopup.this.adContainer == null) {
                    return;
                }
                EpisodeListPopup.this.closeAdButton.setVisibility(0);
                EpisodeListPopup.this.adContainer.setVisibility(0);
            }
        });
        // If the container is already visible straight after inflation, the close button is shown
        // at once rather than waiting for a load callback.
        if (this.adContainer.getVisibility() == 0) {
            this.closeAdButton.setVisibility(0);
        }
    }

    /**
     * The first argument is the key into the map and the second the title text. The loop stops at
     * the first episode whose id, as a string, equals the history's list id and flags only that
     * one as playing; with no history or no match, none is flagged here.
     */
    private void showEpisodes(String str, String str2) {
        this.titleView.setText(str2);
        List<EpisodeBean> list = this.episodesByGroup.get(str);
        PlayHistory findHistory = MovieDataManager.getInstance().findHistory(this.bookId);
        Iterator<EpisodeBean> it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                EpisodeBean next = it.next();
                if (findHistory != null && TextUtils.equals("" + next.id, findHistory.listId)) {
                    next.isPlaying = true;
                    break;
                }
            } else {
                break;
            }
        }
        this.adapter.setDatas(list);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Builds a content-sized drop-down under the given view with the given horizontal offset,
     * fills it with the group names and fits the list's height to its rows. Picking a row resets
     * the caller's panel, makes that name the current group, reloads the grid using it as both key
     * and title, and then closes the drop-down.
     */
    private void showFilterPopup(int i, View view, final List<String> list, final EpisodeSelectCallback episodeSelectCallback) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.z15corrals_enrage, null);
        final PopupWindow popupWindow = new DropDownPopup(i, inflate, view).getPopupWindow();
        ListView listView = (ListView) inflate.findViewById(R.id.dJlB);
        SeasonAdapter stringListAdapter = new SeasonAdapter(this.context);
        listView.setAdapter(stringListAdapter);
        stringListAdapter.setData(list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> adapterView, View view2, int i2, long j) {
                episodeSelectCallback.onPanelReset();
                EpisodeListPopup.this.currentGroup = list.get(i2);
                EpisodeListPopup episodeListPopup = EpisodeListPopup.this;
                episodeListPopup.showEpisodes(episodeListPopup.currentGroup, EpisodeListPopup.this.currentGroup);
                popupWindow.dismiss();
            }
        });
        ViewUtil.fitListHeight(listView);
    }

    /**
     * Arguments are the title text, the ordered group names, episodes keyed by group, the grid's
     * first list and the callback. With no history, or an empty history group, the last name is
     * chosen, so for groups S1, S2, S3 it is S3; otherwise the name equal to the history's group
     * is chosen.
     */
    public void show(String str, final List<String> list, Map<String, List<EpisodeBean>> map, List<EpisodeBean> list2, final EpisodeSelectCallback episodeSelectCallback) {
        this.episodesByGroup = map;
        PlayHistory findHistory = MovieDataManager.getInstance().findHistory(this.bookId);
        if (findHistory == null || TextUtils.isEmpty(findHistory.eps_cnts)) {
            this.currentGroup = list.get(list.size() - 1);
        } else {
            for (String next : list) {
                if (TextUtils.equals(next, findHistory.eps_cnts)) {
                    this.currentGroup = next;
                    break;
                }
            }
        }
        // With fewer than two groups the selector is hidden (8 is GONE), as there is nothing to
        // switch to.
        if (list == null || list.size() < 2) {
            this.groupSelector.setVisibility(8);
        }
        // The panel goes on screen as soon as CenteredPopup is built, with no drop-down anchor;
        // the setup below fills views that are already showing.
        final PopupWindow popupWindow = new CenteredPopup(this.rootView, null).getPopupWindow();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 5);
        this.episodeRecyclerView.setLayoutManager(gridLayoutManager);
        this.titleView.setText(str);
        this.adapter = new EpisodeAdapter3(this.context, this.bookId);
        // The adapter's list is read at click time, so after a group switch the callback receives
        // the newly shown group's episodes.
        this.adapter.setOnItemClick(new EpisodeAdapter3.OnItemClickListener() {
            @Override // com.talrarel.pro.ui.adapter.EpisodeAdapter3.OnItemClickListener
            public void onItemClick(EpisodeBean episodeBean, int i) {
                List<EpisodeBean> datas = EpisodeListPopup.this.adapter.getDatas();
                episodeSelectCallback.onEpisodeSelected(EpisodeListPopup.this.currentGroup, datas, episodeBean, i);
            }
        });
        this.adapter.setDatas(list2);
        this.episodeRecyclerView.setAdapter(this.adapter);
        // Tapping the root view closes the panel, and closing pauses the ad through the dismiss
        // listener set below.
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        this.groupSelector.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                EpisodeListPopup episodeListPopup = EpisodeListPopup.this;
                episodeListPopup.showFilterPopup(0, episodeListPopup.groupSelector, list, episodeSelectCallback);
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override // android.widget.PopupWindow.OnDismissListener
            public void onDismiss() {
                BannerAdManager.getInstance().pauseMrec();
            }
        });
    }
}
