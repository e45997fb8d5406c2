package com.talrarel.pro.base;

/**
 * Screen base under the name its subclasses use; all the work is in {@link BaseActivity}.
 */
public abstract class BaseActivity2 extends BaseActivity {
}
