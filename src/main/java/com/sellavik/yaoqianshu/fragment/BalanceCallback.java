/*
 * Handles the reply to a request whose result carries a totalval number for LoanApplyFragment.
 * Once the fragment is attached, a top-level result of 1006 opens the agreement dialog. Otherwise
 * the first inner response either writes the formatted total into calcResultText on 1000 or shows
 * its message as a toast.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

class BalanceCallback implements Response.Listener<ApiResponses> {

    final LoanApplyFragment fragment;

    BalanceCallback(LoanApplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponses response) {
        // Replies that arrive after the fragment is detached are dropped, since getString and the
        // views below need an attached fragment.
        if (!fragment.isAdded()) {
            return;
        }
        if (response.result == 1006) {
            DialogUtil.showAgreementDialog(fragment.getActivity());
            return;
        }
        ApiResponse apiResponse = response.resps.get(0);

        if (apiResponse.result == 1000) {
            com.google.gson.JsonObject json = apiResponse.resp.getAsJsonObject();

            fragment.calcResultText.setText(fragment.getString(R.string.loan_calc_result_prefix,
            MoneyFormatter.formatMoney(json.get("totalval").getAsDouble())));
        } else {
            Application.showShortToast(apiResponse.msg);
        }
    }
}
