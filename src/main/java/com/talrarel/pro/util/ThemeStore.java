/*
 * Stores theme entries through LiteOrmHelper and reads them back. On save the preview list is
 * serialised into preview2 as JSON, and on load it is parsed back. saveThemes merges an incoming
 * list with the stored one. It raises a preference flag when the list is new or has grown, copies
 * stored selections over by id, and picks a default on first save. updateSelection and
 * getSelectedTheme both read the stored list through loadThemes, and registerThemeStyles hands the
 * app's style ids to the theme helper.
 */
package com.talrarel.pro.util;

import android.text.TextUtils;

import com.litesuits.orm.db.model.ConflictAlgorithm;
import com.talrarel.pro.R;
import com.talrarel.pro.helper.JsonUtils;
import com.talrarel.pro.data.bean.ThemeBean;
import com.talrarel.pro.data.db.LiteOrmHelper;

import java.util.ArrayList;
import java.util.List;

public class ThemeStore {

    public static void saveThemes(List<ThemeBean> themes) {
        // Null or empty input returns early, leaving both the stored rows and the change flag
        // untouched.
        if (themes == null || themes.size() <= 0) {
            return;
        }
        ArrayList<ThemeBean> localThemes = loadThemes();
        // The flag is raised when nothing is stored or the incoming list is longer. For example, 5
        // stored and 6 incoming sets it, while 5 and 5 does not, even if the ids differ.
        if (localThemes == null || localThemes.size() == 0 || themes.size() > localThemes.size()) {
            PreferenceUtils.putBoolean2(ResourceUtil.getContext(), AppConstants.THEME_LIST_CHANGED, true);
        }
        for (ThemeBean theme : themes) {
            if (theme != null) {
                List<String> preview = theme.preview;
                if (preview != null && preview.size() > 0) {
                    theme.preview2 = JsonUtils.listToJson(theme.preview);
                }
            }
        }
        if (localThemes == null || localThemes.size() == 0) {
            // No stored themes yet: select the default one for the current mode
            int mode = io.github.leonhover.theme.d.l();
            for (ThemeBean theme : themes) {
                // Mode 0 selects id "1" and any other mode selects id "2". Themes with other ids
                // keep the isSelect they arrived with.
                if (mode == 0) {
                    if (TextUtils.equals(theme.id, "1")) {
                        theme.isSelect = true;
                    }

                } else if (TextUtils.equals(theme.id, "2")) {
                    theme.isSelect = true;

                }
            }
        } else {
            // Incoming themes whose id matches a stored theme take its isSelect. Unmatched
            // incoming themes keep their own flag.
            for (ThemeBean mLocal : localThemes) {
                for (ThemeBean theme : themes) {
                    if (TextUtils.equals(mLocal.id, theme.id)) {
                        theme.isSelect = mLocal.isSelect;
                    }
                }
            }
        }
        // Replace overwrites conflicting rows instead of failing, so re-saving known themes
        // updates them in place.
        LiteOrmHelper.getInstance().insert(themes, ConflictAlgorithm.Replace);
    }

    /**
     * Copies only bean's isSelect onto the stored theme with the same id, then writes the whole
     * list back. Other themes are not cleared, so selecting one does not unselect the rest.
     */
    public static void updateSelection(ThemeBean bean) {
        ArrayList<ThemeBean> localThemes = loadThemes();
        for (ThemeBean mLocal : localThemes) {
            if (TextUtils.equals(mLocal.id, bean.id)) {
                mLocal.isSelect = bean.isSelect;
            }
        }
        LiteOrmHelper.getInstance().insert(localThemes, ConflictAlgorithm.Replace);
    }

    /**
     * Returns the first stored theme whose isSelect is set, in query order, or null when none is
     * selected or nothing is stored.
     */
    public static ThemeBean getSelectedTheme() {
        ArrayList<ThemeBean> themes = loadThemes();
        if (themes != null && themes.size() > 0) {
            for (ThemeBean theme : themes) {
                if (theme.isSelect) {
                    return theme;
                }
            }
        }
        return null;
    }

    public static ArrayList<ThemeBean> loadThemes() {
        ArrayList<ThemeBean> localThemes = LiteOrmHelper.getInstance().query(ThemeBean.class);
        for (ThemeBean theme : localThemes) {
            String preview2 = theme.preview2;
            if (preview2 != null && !TextUtils.isEmpty(preview2)) {
                // Rebuilds preview from its JSON column. Rows with an empty preview2 keep whatever
                // preview the query produced.
                theme.preview = (List<String>) JsonUtils.parseList(theme.preview2);
            }
        }
        return localThemes;
    }

    public static void registerThemeStyles(io.github.leonhover.theme.a themeHelper) {
        // Passes nine style ids in a fixed order: Light, Dark, then Skin1 through Skin7.
        themeHelper.w(new int[]{
                R.style.AppTheme_Light,
                R.style.AppTheme_Dark,
                R.style.AppTheme_Skin1,
                R.style.AppTheme_Skin2,
                R.style.AppTheme_Skin3,
                R.style.AppTheme_Skin4,
                R.style.AppTheme_Skin5,
                R.style.AppTheme_Skin6,
                R.style.AppTheme_Skin7
        });
    }
}
