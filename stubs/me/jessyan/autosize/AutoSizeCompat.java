// Stand-in for AndroidAutoSize's AutoSizeCompat. No design size is configured for this build, so the
// system density stays as it is.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
    }
}
