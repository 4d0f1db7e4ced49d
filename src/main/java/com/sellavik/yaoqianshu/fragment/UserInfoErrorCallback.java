package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.net.ApiError;
import com.sellavik.yaoqianshu.net.ErrorCallback;

class UserInfoErrorCallback implements ErrorCallback {

   final UserCenterFragment fragment;

   UserInfoErrorCallback(UserCenterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onError(ApiError error) {
      // Closes the loading dialog and shows one fixed toast for every error; the error itself is
      // not read.
      fragment.loadingDialog.dismiss();
      Application.showShortToast(2131034551);
   }

}
