// Stand-in for MultiTheme under its shrunk name: l() is the current theme index, v(int) sets it, stores it for
// the next run (read back when a run's first activity registers) and re-applies it to the open activities that
// follow theme changes and to the list items registered with f(View) (their lists bind them again).
package io.github.leonhover.theme;

import android.content.Context;
import android.content.SharedPreferences;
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
    private static Context sApp;
    private static final List<WeakReference<a>> sActivities = new ArrayList<>();
    private static final Set<View> sViews = Collections.newSetFromMap(new WeakHashMap<>());

    public static int l() {
        return sTheme;
    }

    public static void v(int theme) {
        sTheme = theme;
        if (sApp != null) {
            store().edit().putInt("theme", theme).apply();
        }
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
        Context app = activityTheme.mActivity.getApplicationContext();
        if (app != sApp) {
            sApp = app;
            sTheme = store().getInt("theme", 0);
        }
        sActivities.add(new WeakReference<>(activityTheme));
    }

    private static SharedPreferences store() {
        return sApp.getSharedPreferences("multi_theme", Context.MODE_PRIVATE);
    }
}
