/*
 * Network-failure path for the profile request: it dismisses the activity's loading dialog and
 * then shows the generic network error toast.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class InfoErrorListener implements Response.ErrorListener {
  final InformationActivity activity;

  InfoErrorListener(InformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.loadingDialog.dismiss();
    Application.showShortToast(R.string.api_network_error);
  }
}
