/*
 * Single callback with no arguments, run through onRefresh.
 */
package com.sellavik.yaoqianshu.Listener;

public interface RefreshListener {
    void onRefresh();
}
