/*
 * Both pull refresh and load-more reload the whole profile through loadProfile. No paging state is
 * kept between calls.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

class UserCenterRefreshListener implements ListRefreshListener {

    final UserCenterFragment fragment;

    UserCenterRefreshListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.loadProfile();
    }

    @Override
    public void onLoadMore() {
        fragment.loadProfile();
    }
}
