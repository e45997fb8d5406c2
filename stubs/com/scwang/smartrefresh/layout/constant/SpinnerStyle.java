// Stand-in for SmartRefreshLayout's SpinnerStyle: FixedBehind and the table values indexed by the
// srlClassicsSpinnerStyle attribute; ordinal is the index.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    public static final SpinnerStyle Translate = new SpinnerStyle(0);
    public static final SpinnerStyle Scale = new SpinnerStyle(1);
    public static final SpinnerStyle FixedBehind = new SpinnerStyle(2);
    public static final SpinnerStyle[] values = {Translate, Scale, FixedBehind};

    public final int ordinal;

    private SpinnerStyle(int index) {
        ordinal = index;
    }
}
