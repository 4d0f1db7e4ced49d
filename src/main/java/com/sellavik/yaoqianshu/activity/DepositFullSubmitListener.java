/*
 * Final submit on DepositActivity. It checks the amount, then the validation code, then
 * orderNumber, and the first empty one shows its toast and stops. When all three are present, the
 * loading dialog appears, both buttons are disabled and checkValidateCode() runs.
 */
package com.sellavik.yaoqianshu.activity;

import android.text.TextUtils;
import android.view.View;

import com.sellavik.yaoqianshu.R;

class DepositFullSubmitListener implements View.OnClickListener {
    final DepositActivity activity;

    DepositFullSubmitListener(DepositActivity depositActivity) {
        this.activity = depositActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.amount = this.activity.amountEdit.getText().toString().trim();
        // Unlike DepositAmountSubmitListener, the amount is only checked for emptiness here, with
        // no integer parse or minimum.
        this.activity.validateCode = this.activity.validateCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(this.activity.amount)) {
            Application.showShortToast(R.string.amountEmptyTip);
        } else if (TextUtils.isEmpty(this.activity.validateCode)) {
            Application.showShortToast(R.string.validateCodeEmpty);
        } else if (TextUtils.isEmpty(this.activity.orderNumber)) {
            Application.showShortToast(R.string.emptyPhoneTip);
        } else {
            this.activity.loadingDialog.show();
            this.activity.getCodeButton.setEnabled(false);
            this.activity.nextButton.setEnabled(false);
            this.activity.checkValidateCode();
        }
    }
}
