package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class InfoErrorListener implements ErrorCallback {
  final InformationActivity activity;

  InfoErrorListener(InformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFailure(ApiError error) {
    activity.loadingDialog.dismiss();
    Application.showShortToast(R.string.api_network_error);
  }
}
