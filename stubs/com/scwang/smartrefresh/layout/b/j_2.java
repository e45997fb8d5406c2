// Stand-in for SmartRefreshLayout's RefreshLayout interface under its shrunk name.
package com.scwang.smartrefresh.layout.b;

public interface j_2 {
}
