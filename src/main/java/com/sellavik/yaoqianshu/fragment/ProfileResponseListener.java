/*
 * Handles the batched profile and config response for LoanApplyFragment. It saves the user,
 * refreshes the limit text, stores the raw config, derives AppConfig.lowestLoanAmount and fills
 * the rate, daily fee and day count hints.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.User;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

class ProfileResponseListener implements Response.Listener<ApiResponses> {

    final LoanApplyFragment parent;

    ProfileResponseListener(LoanApplyFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ApiResponses response) {
        // When getActivity() returns null nothing runs, and the loading dialog stays as it is.
        if (parent.getActivity() != null) {
            parent.loadingDialog.dismiss();
            // Top-level result 1006 shows the agreement dialog and skips both sub-responses.
            if (response.result == 1006) {
                DialogUtil.showAgreementDialog(parent.getActivity());
                return;
            }
            // Index 0 is the profile because loadProfileAndConfig puts it first.
            ApiResponse userResponse = response.resps.get(0);
            // Only 1000 continues; any other result shows its msg and leaves the config
            // unprocessed.
            if (userResponse.result == 1000) {
                User user = new com.google.gson.Gson().fromJson(userResponse.resp, User.class);
                Application.saveUserInfo(user);
                // Profile 获取完毕
                parent.limitText.setText(parent.getString(
                        R.string.current_available_amount,
                        new Object[]{MoneyFormatter.formatMoney(user.remainloanlimit)}));

                ApiResponse configResponse = response.resps.get(1);
                // The raw config is saved before any config values below are read.
                PreferenceUtil.putString(parent.getActivity(), "config", configResponse.resp.toString());
                // Example: a configured value of 4 gives (4 + 1) * 1000 = 5000.
                AppConfig.lowestLoanAmount = (Integer.parseInt(MoneyFormatter.getConfigValue(parent.getActivity(), R.string.config_lowest_loan_amount)) + 1) * 1000;

                // Configuration 获取完毕
                parent.rateText.setText(parent.getString(R.string.config_loan_rate_day_hint,
                        new Object[]{MoneyFormatter.getConfigValue(parent.getActivity(), R.string.config_loan_rate_day)}));
                parent.dailyFeeText.setText(parent.getString(R.string.loan_daily_interest,
                        new Object[]{MoneyFormatter.getConfigValue(parent.getActivity(), R.string.config_loan_interest_ratio)}));
                parent.hintText.setText(parent.getString(R.string.config_loan_day_count_hint,
                        new Object[]{MoneyFormatter.getConfigValue(parent.getActivity(), R.string.config_loan_day_count)}));
            } else {
                Application.showShortToast(userResponse.msg);
            }

        }
    }
}
