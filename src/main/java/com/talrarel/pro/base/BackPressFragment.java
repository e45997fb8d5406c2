package com.talrarel.pro.base;

import androidx.fragment.app.Fragment;

/**
 * A page fragment that may handle the back key itself; PageContainerActivity asks it first.
 */
public class BackPressFragment extends Fragment {

    /**
     * @return true when the fragment handled the back key
     */
    public boolean onBackPressed() {
        return false;
    }
}
