/*
 * The host pushes cues in through setSubtitles or setSubtitleData and then calls updateProgress as
 * playback moves; mark keeps the marked index in current and refreshes only the rows that change.
 * The six button setters and setOnPlayClickListener may be called before or after initViews,
 * because the button listeners are kept in an array and applied whenever the views exist. Touches
 * and cue taps go to the play listener. Language picks, the switch and cancelling go to the
 * OnSubtitleSelectListener given at construction.
 */
package com.talrarel.pro.ui.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.avery.subtitle.i.c;
import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.SubtitleInfoBean;
import com.talrarel.pro.ui.adapter.SubtitleAdapter;
import com.talrarel.pro.util.ResourceUtil;
import com.talrarel.pro.util.ScreenUtil;
import com.talrarel.pro.view.SrtView;

import java.util.ArrayList;
import java.util.List;

/**
 * Subtitle panel of the player: the on/off switch, the languages, and the cues of the loaded
 * subtitle with the one at the play position marked. Touching the cue list pauses the player;
 * tapping a cue asks to sync the subtitle so that this cue starts now. The buttons below shift
 * the subtitle back or forth, reset the shift and open the feedback page. In landscape it takes
 * the right two fifths of the screen, in portrait the space under the player.
 */
public class MovieSubtitleDialog extends BaseDialog {

    public interface OnSubtitleSelectListener {
        void onSubtitleSelected(SubtitleInfoBean.MovieSubittleInfoBean2 subtitle);

        void onCancel();

        void onSwitchChanged(boolean isChecked);
    }

    private final boolean switchOn;
    private final String title;
    private final int orientation;
    private final List<SubtitleInfoBean.MovieSubittleInfoBean2> languages;
    private final int playerHeight;
    private final OnSubtitleSelectListener listener;
    /**
     * Shared with CueAdapter, which reads it for the row count and each row's text.
     */
    private final List<c> cues = new ArrayList<>();
    private final CueAdapter cueAdapter = new CueAdapter();
    private RecyclerView cueList;
    private SrtView.SrtPlayer.OnPlayClickListener playClickListener;
    /**
     * buttonListeners, buttons and buttonIds are parallel: index 0 to 5 match the setters from
     * rewind large to feedback.
     */
    private final View.OnClickListener[] buttonListeners = new View.OnClickListener[6];
    private final View[] buttons = new View[6];
    private final int[] buttonIds = {R.id.subtitle_rewind_large, R.id.subtitle_forward_large, R.id.subtitle_rewind_small,
            R.id.subtitle_forward_small, R.id.subtitle_reset, R.id.subtitle_feedback};
    /**
     * -1 means no cue is marked; mark compares against it to skip repeat work.
     */
    private int current = -1;

    public MovieSubtitleDialog(Context context, boolean switchOn, String movieId, String title, int orientation,
                               List<SubtitleInfoBean.MovieSubittleInfoBean2> languages, int playerHeight,
                               OnSubtitleSelectListener listener, int widthMode) {
        super(context, R.style.NoBackGroundDialog2);
        this.switchOn = switchOn;
        this.title = title;
        this.orientation = orientation;
        this.languages = languages;
        this.playerHeight = playerHeight;
        this.listener = listener;
        // Any cancel of the dialog reaches the host as onCancel; dismissing from code does not go
        // through this listener.
        setOnCancelListener(dialog -> listener.onCancel());
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_movie_subtitle;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initViews() {
        ((TextView) findViewById(R.id.subtitle_title)).setText(title);
        Switch ccSwitch = findViewById(R.id.subtitle_switch);
        ccSwitch.setChecked(switchOn);
        // Every toggle is forwarded at once; the dialog keeps no switch state of its own.
        ccSwitch.setOnCheckedChangeListener((button, checked) -> listener.onSwitchChanged(checked));
        RecyclerView languageList = findViewById(R.id.subtitle_languages);
        languageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        SubtitleAdapter languageAdapter = new SubtitleAdapter(context);
        languageAdapter.setData(languages);
        // A language pick goes to the same listener the host supplied, through the adapter.
        languageAdapter.setcallback(listener);
        languageList.setAdapter(languageAdapter);
        cueList = findViewById(R.id.subtitle_cues);
        cueList.setLayoutManager(new LinearLayoutManager(context));
        cueList.setAdapter(cueAdapter);
        // Pauses at the very start of any touch, including the start of a cue tap, so playback
        // stops before the list scrolls.
        cueList.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && playClickListener != null) {
                playClickListener.onPause();
            }
            // Returning false lets the RecyclerView still scroll and deliver row clicks.
            return false;
        });
        // Applies listeners that were stored before the views existed; a slot never set leaves
        // that button without a listener.
        for (int i = 0; i < buttonIds.length; i++) {
            buttons[i] = findViewById(buttonIds[i]);
            buttons[i].setOnClickListener(buttonListeners[i]);
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Landscape is chosen when the passed orientation equals 2, the value of
        // Configuration.ORIENTATION_LANDSCAPE, or when the current configuration is landscape.
        if (orientation == 2 || context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Integer division comes first: a 1080 px wide screen gives 1080 / 5 = 216, times 2 =
            // 432 px.
            params.width = ScreenUtil.getScreenWidth(context) / 5 * 2;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setGravity(Gravity.END);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // For example, a 2340 px tall screen with a 640 px player gives a 1700 px tall panel.
            params.height = ScreenUtil.getScreenHeight(context) - playerHeight;
            window.setGravity(Gravity.BOTTOM);
        }
        window.setAttributes(params);
    }

    /** Shows the cues and marks the one at the given index. */
    public void setSubtitleData(List<c> list, int index) {
        // Copies into the dialog's own list, so later changes to the caller's list do not change
        // the rows shown.
        cues.clear();
        cues.addAll(list);
        // Reset before mark so that mark does not treat the new index as already marked and does
        // not refresh a row index from the old data.
        current = -1;
        cueAdapter.notifyDataSetChanged();
        mark(index);
    }

    /** Shows the cues and marks the one playing at the given time (ms). */
    public void setSubtitles(List<c> list, long time) {
        // Passing -1 leaves no cue marked, because mark ignores negative indexes.
        setSubtitleData(list, -1);
        updateProgress(time);
    }

    /** Marks the cue playing at the given time (ms). */
    public void updateProgress(long time) {
        // Linear scan with inclusive ends, so the first match wins. With cues 0–2000 and
        // 2000–4000, a time of 2000 marks index 0. When no cue contains the time, the previous
        // mark stays.
        for (int i = 0; i < cues.size(); i++) {
            if (time >= cues.get(i).start && time <= cues.get(i).end) {
                mark(i);
                return;
            }
        }
    }

    private void mark(int index) {
        // Calling again with the current index does nothing, so per-tick updates do not refresh or
        // scroll repeatedly; out-of-range indexes are ignored.
        if (index == current || index < 0 || index >= cues.size()) {
            return;
        }
        int old = current;
        current = index;
        // Only the new and the old row are rebound, so only their text colours change.
        cueAdapter.notifyItemChanged(index);
        if (old >= 0) {
            cueAdapter.notifyItemChanged(old);
        }
        // Data can arrive before initViews; then only the index is kept, and the rows show it once
        // the list is bound.
        if (cueList != null) {
            cueList.scrollToPosition(index);
        }
    }

    public void setOnPlayClickListener(SrtView.SrtPlayer.OnPlayClickListener listener) {
        this.playClickListener = listener;
    }

    public void setOnRewindLargeClickListener(View.OnClickListener l) {
        setButtonListener(0, l);
    }

    public void setOnForwardLargeClickListener(View.OnClickListener l) {
        setButtonListener(1, l);
    }

    public void setOnRewindSmallClickListener(View.OnClickListener l) {
        setButtonListener(2, l);
    }

    public void setOnForwardSmallClickListener(View.OnClickListener l) {
        setButtonListener(3, l);
    }

    public void setOnResetClickListener(View.OnClickListener l) {
        setButtonListener(4, l);
    }

    public void setOnFeedbackClickListener(View.OnClickListener l) {
        setButtonListener(5, l);
    }

    /**
     * Stores the listener for initViews and also applies it now if the view already exists, so the
     * call order does not matter.
     */
    private void setButtonListener(int index, View.OnClickListener l) {
        buttonListeners[index] = l;
        if (buttons[index] != null) {
            buttons[index].setOnClickListener(l);
        }
    }

    private class CueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are built in code as padded TextViews, so no item layout is involved.
            TextView view = new TextView(parent.getContext());
            int padding = ResourceUtil.dp2px(parent.getContext(), 8);
            view.setPadding(padding, padding, padding, padding);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            c cue = cues.get(position);
            view.setText(cue.f);
            // The row at current gets theme_m_text_color3 and every other row gets
            // theme_m_text_color, resolved from the theme attributes.
            view.setTextColor(ResourceUtil.getAttrColor(context, position == current ? R.attr.theme_m_text_color3 : R.attr.theme_m_text_color));
            view.setOnClickListener(v -> {
                if (playClickListener != null) {
                    // Sends the cue's start time to the play listener; nothing happens if none is
                    // set.
                    playClickListener.onPlayClick(cue.start);
                }
            });
        }

        @Override
        public int getItemCount() {
            return cues.size();
        }
    }
}
