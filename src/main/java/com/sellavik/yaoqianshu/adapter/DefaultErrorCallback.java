package com.sellavik.yaoqianshu.adapter;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class DefaultErrorCallback implements ErrorCallback {
  final CreditorListAdapter adapter;

  DefaultErrorCallback(CreditorListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onError(ApiError apiError) {
    // Every error gets the same toast, and the list stays as it was.
    Application.showShortToast(R.string.error_for_server_disability);
  }
}
