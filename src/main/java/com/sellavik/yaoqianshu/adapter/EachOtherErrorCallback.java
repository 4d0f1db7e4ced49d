/*
 * Reports any failed request from CreditEachOtherAdapter's postCredit with a short server-error
 * toast, showing the same message whatever the error.
 */
package com.sellavik.yaoqianshu.adapter;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class EachOtherErrorCallback implements Response.ErrorListener {
  final CreditEachOtherAdapter adapter;

  EachOtherErrorCallback(CreditEachOtherAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onErrorResponse(VolleyError apiError) {
    Application.showShortToast(R.string.error_for_server_disability);
  }
}
