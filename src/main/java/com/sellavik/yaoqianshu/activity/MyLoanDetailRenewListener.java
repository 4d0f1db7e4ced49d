/*
 * Click handler that opens MainActivity with type 7 and the detail screen's loan, after clearing
 * that loan's loanid.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class MyLoanDetailRenewListener implements View.OnClickListener {
    final MyLoanDetailActivity activity;

    MyLoanDetailRenewListener(MyLoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        // The activity's own loan object is changed here, so its loanid stays null after the
        // intent is sent.
        activity.loan.loanid = null;
        intent.putExtra("loan", activity.loan);
        intent.putExtra("type", 7);
        activity.startActivity(intent);
    }
}
