// Stand-in for com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener (SmartRefreshLayout 1.1.0), written from this app's calls.
package com.scwang.smartrefresh.layout.listener;

public interface OnMultiPurposeListener extends OnRefreshLoadMoreListener {
}
