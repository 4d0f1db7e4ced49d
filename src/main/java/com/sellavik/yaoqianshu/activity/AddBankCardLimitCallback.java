/*
 * Handles the reply to a bank-card limit query during card binding. A 1006 top-level result, or a
 * per-request result other than 1000, dismisses the loading dialog and re-enables the query and
 * phone-code buttons. It then shows the agreement dialog or the server message. On 1000 the
 * payload is parsed into a Bank, its lowlimiteverytrade becomes the activation value on the card
 * label, and activateVisa is called.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.util.DialogUtil;

class AddBankCardLimitCallback implements Response.Listener<ApiResponses> {
    final AddBankCardActivity activity;
    /**
     * When true, a 1000 reply also advances pageFlipper, sets pageIndex to 3 and changes the title
     * before activateVisa runs.
     */
    final boolean          showFlipper;

    AddBankCardLimitCallback(AddBankCardActivity activity, boolean showFlipper) {
        this.activity = activity;
        this.showFlipper = showFlipper;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        if (responses.result == 1006) {
            activity.loadingDialog.dismiss();
            activity.queryCardButton.setEnabled(true);
            activity.phoneCodeButton.setEnabled(true);
            DialogUtil.showAgreementDialog(activity);
        } else {
            // Only the first entry of resps is read; an empty list would throw here.
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                com.google.gson.JsonObject        resp = (com.google.gson.JsonObject) response.resp;
                com.google.gson.Gson gson = new com.google.gson.Gson();
                Bank bank = gson.fromJson(resp, Bank.class);
                activity.activationValue = String.valueOf(bank.lowlimiteverytrade);
                activity.cardLabel.setText(activity.getString(R.string.card_name_activation, activity.activationValue));
                if (showFlipper) {
                    activity.pageFlipper.showNext();
                    activity.pageIndex = 3;
                    activity.titleView.setText(R.string.bind_activation);
                }
                activity.activateVisa();
            } else {
                activity.loadingDialog.dismiss();
                activity.queryCardButton.setEnabled(true);
                activity.phoneCodeButton.setEnabled(true);
                Application.showShortToast(response.msg);
            }
        }
    }
}
