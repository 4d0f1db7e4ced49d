/*
 * Shows the server-computed interest for the entered amount. A successful first response puts
 * interestval, formatted by MoneyFormatter, into the same label AmountTextWatcher resets to zero.
 * Result 1006 shows the agreement dialog, and other results show the server message.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

class InterestResponseCallback implements Response.Listener<ApiResponses> {
  final InvestActivity activity;

  InterestResponseCallback(InvestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(ApiResponses response) {
    if (response.result == 1006) {
      DialogUtil.showAgreementDialog(activity);
    } else {
      ApiResponse resp = response.resps.get(0);
      if (resp.result == 1000) {
        com.google.gson.JsonObject json = resp.resp.getAsJsonObject();
        // interestval is read with getAsDouble, so integer and decimal JSON numbers both work.
        activity.minInvestText.setText(activity.getString(R.string.invest_label_last_left, MoneyFormatter.formatMoney(json.get("interestval").getAsDouble())));
      } else {
        Application.showShortToast(resp.msg);
      }
    }
  }
}
