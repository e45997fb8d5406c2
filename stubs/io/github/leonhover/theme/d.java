// Stand-in for MultiTheme under its shrunk name: l() is the current theme index, v(int) sets it and
// re-applies it to the open activities that follow theme changes and to the list items registered with f(View)
// (their lists bind them again).
package io.github.leonhover.theme;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public class d {
    private static int sTheme;
    private static final List<WeakReference<a>> sActivities = new ArrayList<>();
    private static final Set<View> sViews = Collections.newSetFromMap(new WeakHashMap<>());

    public static int l() {
        return sTheme;
    }

    public static void v(int theme) {
        sTheme = theme;
        for (WeakReference<a> ref : new ArrayList<>(sActivities)) {
            a activityTheme = ref.get();
            if (activityTheme == null || activityTheme.mActivity.isDestroyed()) {
                sActivities.remove(ref);
            } else if (activityTheme.mFollowChanges) {
                activityTheme.changed();
            }
        }
        // A registered item view is styled when it is bound: its list binds it again.
        Set<RecyclerView> lists = new HashSet<>();
        for (View view : new ArrayList<>(sViews)) {
            if (view.getParent() instanceof RecyclerView) {
                lists.add((RecyclerView) view.getParent());
            } else {
                view.invalidate();
            }
        }
        for (RecyclerView list : lists) {
            if (list.getAdapter() != null) {
                list.getAdapter().notifyDataSetChanged();
            }
        }
    }

    public static void f(View view) {
        sViews.add(view);
    }

    static void register(a activityTheme) {
        sActivities.add(new WeakReference<>(activityTheme));
    }
}
