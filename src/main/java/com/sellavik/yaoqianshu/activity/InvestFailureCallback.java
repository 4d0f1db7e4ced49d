/*
 * Network-failure path for placing a bet: it hides the header, re-enables the invest button that
 * InvestClickListener disabled, and shows the network error toast.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class InvestFailureCallback implements Response.ErrorListener {
  final InvestActivity activity;

  InvestFailureCallback(InvestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    activity.headerView.setVisibility(View.GONE);
    activity.investButton.setEnabled(true);
    Application.showShortToast(R.string.api_network_error);
  }
}
