package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class InvestFailureCallback implements ErrorCallback {
  final InvestActivity activity;

  InvestFailureCallback(InvestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(ApiError error) {
    // Mirrors the non-1006 path of InvestResultCallback by hiding the header and re-enabling the
    // button.
    activity.headerView.setVisibility(View.GONE);
    activity.investButton.setEnabled(true);
    Application.showShortToast(R.string.api_network_error);
  }
}
