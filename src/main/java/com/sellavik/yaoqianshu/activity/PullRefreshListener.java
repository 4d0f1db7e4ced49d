/*
 * Pull-to-refresh hook for the invest detail screen: each refresh gesture re-requests the detail
 * data through requestDetail.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.refresh.OnRefreshListener;

class PullRefreshListener implements OnRefreshListener {
  final InvestDetailActivity activity;

  PullRefreshListener(InvestDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefresh() {
    activity.requestDetail();
  }
}
