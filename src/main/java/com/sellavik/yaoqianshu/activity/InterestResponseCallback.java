package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

class InterestResponseCallback implements ResponseCallback<ApiResponses> {
  final InvestActivity activity;

  InterestResponseCallback(InvestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(ApiResponses response) {
    if (response.result == 1006) {
      DialogUtil.handleSessionExpired(activity);
    } else {
      ApiResponse resp = response.resps.get(0);
      if (resp.result == 1000) {
        // interestval is formatted into the same label that AmountTextWatcher resets to 0.0.
        com.a.a.y json = resp.resp.k();
        activity.minInvestText.setText(activity.getString(R.string.invest_label_last_left, MoneyFormatter.format(json.a("interestval").c())));
      } else {
        // On failure the label keeps its previous value.
        Application.showShortToast(resp.msg);
      }
    }
  }
}
