// Stand-in for SmartRefreshLayout's OnLoadMoreListener under its shrunk name; implementers
// override the overload they take, the layout calls both.
package com.scwang.smartrefresh.layout.d;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.b.j_2;

public interface b {
    default void onLoadMore(j_2 refreshLayout) {
    }

    default void onLoadMore(RefreshLayout refreshLayout) {
    }
}
