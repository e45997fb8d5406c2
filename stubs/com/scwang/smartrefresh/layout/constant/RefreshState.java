// Stand-in for SmartRefreshLayout's RefreshState (the states a footer is told about).
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullUpToLoad, ReleaseToLoad, LoadReleased, Loading, Refreshing
}
