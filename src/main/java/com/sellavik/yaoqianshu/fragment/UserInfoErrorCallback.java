/*
 * Handles a network error on the user info request: it closes the fragment's loading dialog and
 * shows the no-network toast.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class UserInfoErrorCallback implements Response.ErrorListener {

   final UserCenterFragment fragment;

   UserInfoErrorCallback(UserCenterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      // The dialog is dismissed only while the fragment is attached, but the toast is shown in
      // either case.
      if (fragment.isAdded()) {
         fragment.loadingDialog.dismiss();
      }
      Application.showShortToast(R.string.no_network);
   }

}
