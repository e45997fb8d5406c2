// Stand-in for SmartRefreshLayout's OnRefreshListener under its shrunk name; implementers
// override the overload they take, the layout calls both.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.j_2;

public interface d {
    default void onRefresh(j_2 refreshLayout) {
    }

    default void onRefresh(RefreshLayout refreshLayout) {
    }
}
