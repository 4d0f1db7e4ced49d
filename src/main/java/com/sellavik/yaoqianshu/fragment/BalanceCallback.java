package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

/**
 * Shows the amount from a successful reply's "totalval" in calcResultText, formatted by
 * MoneyFormatter. Other results only show the reply's message.
 */
class BalanceCallback implements ResponseCallback<ApiResponses> {

    final LoanApplyFragment fragment;

    BalanceCallback(LoanApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponses response) {
        // Result 1006 ends with the invalid dialog before resps is read. Only the first entry of
        // resps is used.
        if (response.result == 1006) {
            DialogUtil.showInvalidDialog(fragment.c());
            return;
        }
        ApiResponse apiResponse = response.resps.get(0);

        if (apiResponse.result == 1000) {
            com.a.a.y json = apiResponse.resp.k();

            fragment.calcResultText.setText(fragment.a(R.string.loan_calc_result_prefix,
            MoneyFormatter.formatAmount(json.a("totalval").c())));
        } else {
            Application.showShortToast(apiResponse.msg);
        }
    }
}
