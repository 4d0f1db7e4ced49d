/*
 * Handles the server's reply to a card lookup on the add-card screen. Both outcomes first dismiss
 * the loading dialog and re-enable the query button. Result 1006 then shows the agreement dialog.
 * A successful first response moves the flipper to the next page, parses the bank and preselects
 * it on the bank wheel.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class BankLoadCallback implements Response.Listener<ApiResponses> {
  final AddBankCardActivity activity;

  BankLoadCallback(AddBankCardActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(ApiResponses response) {
    if (response.result == 1006) {
      activity.loadingDialog.dismiss();
      activity.queryCardButton.setEnabled(true);
      DialogUtil.showAgreementDialog(activity);
    } else {
      activity.loadingDialog.dismiss();
      activity.queryCardButton.setEnabled(true);
      ApiResponse resp = response.resps.get(0);
      if (resp.result == 1000) {
        // pageIndex and the flipper both advance to the second page here.
        activity.pageIndex = 1;
        activity.pageFlipper.showNext();
        activity.titleView.setText(R.string.authentication_card_label);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        com.google.gson.JsonObject jsonObject = (com.google.gson.JsonObject) resp.resp;
        activity.selectedBank = gson.fromJson(jsonObject, Bank.class);
        // Matches by bankid against bankList, and the first match sets the wheel and the tip text
        // and returns; a bank found at index 3 selects wheel item 3.
        for (int i = 0; i < activity.bankList.size(); i++) {
          if (activity.bankList.get(i).bankid.equals(activity.selectedBank.bankid)) {
            activity.bankWheel.setCurrentItem(i);
            activity.bankNameView.setText(activity.getString(
                R.string.authentication_add_bank_tip,
                activity.bankList.get(activity.bankWheel.getCurrentItem()).bankname
            ));
            return;
          }
        }
        // With no match the wheel falls back to item 0, so bankList must hold at least one bank by
        // the time this runs.
        activity.bankWheel.setCurrentItem(0);
        activity.bankNameView.setText(activity.getString(
            R.string.authentication_add_bank_tip,
            activity.bankList.get(activity.bankWheel.getCurrentItem()).bankname
        ));
      } else {
        Application.showShortToast(resp.msg);
      }
    }
  }
}
