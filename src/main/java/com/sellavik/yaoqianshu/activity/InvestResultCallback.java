/*
 * Handles the reply to a placed bet. Result 1006 shows the agreement dialog. Any other reply first
 * restores the invest button and hides the header. A successful reply is then split on betresult:
 * 0 opens a dialog built around loanremainval, and any other value opens InvestSuccessActivity
 * with the bet id and loan title and closes this screen.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class InvestResultCallback implements Response.Listener<ApiResponses> {
  final InvestActivity activity;

  InvestResultCallback(InvestActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResponse(ApiResponses response) {
    if (response.result == 1006) {
      DialogUtil.showAgreementDialog(activity);
    } else {
      ApiResponse resp = response.resps.get(0);
      activity.investButton.setEnabled(true);
      activity.investButton.setText(R.string.no_invest);
      activity.headerView.setVisibility(View.GONE);
      if (resp.result == 1000) {
        com.google.gson.JsonObject data = (com.google.gson.JsonObject) resp.resp;
        int betResult = data.get("betresult").getAsInt();
        String betId = data.get("betid").getAsString();
        data.get("loanid").getAsString();
        if (betResult == 0) {
          double amount = data.get("loanremainval").getAsDouble();
          // The remaining amount appears twice in the message, between the three tip strings, as
          // the double's text such as 2000.0.
          String message = activity.getString(R.string.amount_not_balance_tip1)
              + amount
              + activity.getString(R.string.amount_not_balance_tip2)
              + amount
              + activity.getString(R.string.amount_not_balance_tip3);
          // The positive button retries with the remaining amount, the negative one finishes the
          // activity, and the neutral one only closes the dialog.
          new AlertDialog.Builder(activity)
              .setMessage(message)
              .setPositiveButton(R.string.enter_balance_button_label, new DialogRetryListener(this, amount))
              .setNegativeButton(R.string.cancel_invest, new DialogExitListener(this))
              .setNeutralButton(R.string.try_other_product, new DialogDismissListener(this))
              .create()
              .show();
        } else {
          Intent intent = new Intent(activity, InvestSuccessActivity.class);
          intent.putExtra("id", betId);
          intent.putExtra("title", activity.loan.loantitle);
          activity.startActivity(intent);
          // Finishing after the launch removes the invest screen from the back stack.
          activity.finish();
        }
      } else {
        Application.showShortToast(resp.msg);
      }
    }
  }
}
