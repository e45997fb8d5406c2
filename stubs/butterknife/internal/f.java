// Stand-in for ButterKnife's shrunk Utils class (c = castView, e = findRequiredView, f = findRequiredViewAsType).
package butterknife.internal;

import android.view.View;

public final class f {
    private f() {
    }

    public static <T> T c(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    public static View e(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T f(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
