// Stand-in for SmartRefreshLayout's SpinnerStyle: f (fixed behind) and the table i indexed by the
// srlClassicsSpinnerStyle attribute; a is the index.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle(0);
    public static final SpinnerStyle Scale = new SpinnerStyle(1);
    public static final SpinnerStyle f = new SpinnerStyle(2);
    public static final SpinnerStyle[] i = {Translate, Scale, f};

    public final int a;

    private SpinnerStyle(int index) {
        a = index;
    }
}
