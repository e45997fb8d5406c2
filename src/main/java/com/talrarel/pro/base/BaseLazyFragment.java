package com.talrarel.pro.base;

/**
 * Fragment base under the name its subclasses use; all the work is in {@link BaseFragment}.
 */
public abstract class BaseLazyFragment extends BaseFragment {
}
