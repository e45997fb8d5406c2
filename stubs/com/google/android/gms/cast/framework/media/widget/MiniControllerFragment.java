// Stand-in for Google Cast's MiniControllerFragment (the app only compares its class name).
package com.google.android.gms.cast.framework.media.widget;

import androidx.fragment.app.Fragment;

public class MiniControllerFragment extends Fragment {
}
