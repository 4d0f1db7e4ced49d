/*
 * Click handler that opens MainActivity with the detail screen's loan and the type extra 7, after
 * clearing the loan's loanid.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class MyLoanDetailNewLoanListener implements View.OnClickListener {
    final MyLoanDetailActivity activity;

    MyLoanDetailNewLoanListener(MyLoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        // This changes the activity's own loan object, not a copy, so the detail screen's loan
        // keeps a null loanid after the click.
        activity.loan.loanid = null;
        intent.putExtra("loan", activity.loan);
        intent.putExtra("type", 7);
        activity.startActivity(intent);
    }
}
