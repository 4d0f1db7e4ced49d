/*
 * Implemented by the list's owner. It loads the data, then ends the state through stopRefresh,
 * stopLoadMore or setPullLoadEnable.
 */
package com.sellavik.yaoqianshu.view;

/**
 * Callbacks of an XListView: a pull-down past the header asks for page 0, a pull-up past the end
 * or a tap on the footer asks for the next page.
 */
public interface ListRefreshListener {
    void onRefresh();

    void onLoadMore();
}
