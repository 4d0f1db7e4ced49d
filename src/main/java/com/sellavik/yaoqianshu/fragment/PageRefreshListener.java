/*
 * Links FriendFragment's list gestures to its loaders. A pull refresh resets pageIndex to 0 and
 * reloads both the list and the user data. Load-more advances pageIndex before loading, so
 * CreditorListCallback appends that page rather than replacing the list.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.view.ListRefreshListener;

class PageRefreshListener implements ListRefreshListener {

    final FriendFragment fragment;

    PageRefreshListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.pageIndex = 0;
        fragment.loadCreditList();
        fragment.loadUserProfile();
    }

    @Override
    public void onLoadMore() {
        fragment.pageIndex++;
        fragment.loadCreditList();
    }
}
