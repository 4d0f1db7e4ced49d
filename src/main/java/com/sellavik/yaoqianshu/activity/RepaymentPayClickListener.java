/*
 * Click handler for RepaymentActivity's pay button. It takes one of three paths: resubmitting a
 * failed repayment, asking for a deposit when the cached account balance is short, or submitting
 * the repayment. Both submit paths disable the button and show rootView before calling the
 * activity.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.sellavik.yaoqianshu.R;

/**
 * Handles the repayment button. A pending failed repayment takes priority over the balance check.
 */
class RepaymentPayClickListener implements View.OnClickListener {

    final RepaymentActivity activity;

    RepaymentPayClickListener(RepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        // A non-empty failuredrepaymentid sends a supplement for the failed repayment, whatever
        // the account balance is.
        if (!TextUtils.isEmpty(activity.loan.failuredrepaymentid)) {
            // The button is disabled and the progress view shown before submitting. The submit and
            // error callbacks undo both.
            activity.payButton.setEnabled(false);
            activity.rootView.setVisibility(View.VISIBLE);
            activity.submitFailureSupplement();
        } else {
            // A balance equal to nextdebtrepayval is enough to pay. Only a strictly smaller
            // balance asks for a deposit.
            if (Application.getUser().accountval < activity.loan.nextdebtrepayval) {
                // A balance of 99.5 against 100 due shows this dialog. The Yes and No listeners
                // receive this click listener, not the activity.
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.need_deposit_when_repay)
                        .setPositiveButton(R.string.action_yes, new RepaymentDepositDialogListener(this))
                        .setNegativeButton(R.string.action_no, new RepaymentCancelDialogListener(this))
                        .create().show();
            } else {
                // The same lock as on the supplement path, so a second tap cannot send another
                // repayment while this one is pending.
                activity.payButton.setEnabled(false);
                activity.rootView.setVisibility(View.VISIBLE);
                activity.submitRepayment();
            }
        }
    }
}
