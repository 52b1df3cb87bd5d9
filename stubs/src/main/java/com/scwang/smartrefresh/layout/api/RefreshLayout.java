// Stand-in for SmartRefreshLayout 1.1's RefreshLayout (com.scwang.smartrefresh), written for this
// app: the old name of the served refresh-layout-kernel 2.0.5 RefreshLayout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
