package com.sellavik.yaoqianshu.view.refresh;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Called when a pull on a PullRefreshLayout asks for a reload.
 */
public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
}
