// Stand-in for Google Cast's CastButtonFactory. The button is a MediaRouteButton (a View); with
// no route to offer there is nothing to set up.
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.view.View;

public final class CastButtonFactory {
    public static void setUpMediaRouteButton(Context context, View mediaRouteButton) {
    }
}
