/*
 * Validates the amount typed on DepositActivity and starts the recharge request. An empty field or
 * a value below 2 only shows a toast. Otherwise the loading dialog is shown and both buttons are
 * disabled before submitRecharge() runs.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.TextUtils;
import android.view.View;

import com.sellavik.yaoqianshu.R;

class DepositAmountSubmitListener implements View.OnClickListener {
    final DepositActivity activity;

    DepositAmountSubmitListener(DepositActivity depositActivity) {
        this.activity = depositActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.amount = this.activity.amountEdit.getText().toString().trim();
        if (TextUtils.isEmpty(this.activity.amount)) {
            Application.showShortToast(R.string.amountEmptyTip);
        } else if (Integer.parseInt(this.activity.amount) < 2) {
            Application.showShortToast(R.string.amountTip);
        } else {
            this.activity.loadingDialog.show();
            // Both buttons are disabled before the request so a second tap cannot send it again.
            this.activity.getCodeButton.setEnabled(false);
            this.activity.nextButton.setEnabled(false);
            this.activity.submitRecharge();
        }
    }
}
