/*
 * Click handler that opens RepaymentActivity with the detail screen's current loan passed as the
 * "loan" extra.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class MyLoanDetailRepaymentListener implements View.OnClickListener {
    final MyLoanDetailActivity activity;

    MyLoanDetailRepaymentListener(MyLoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RepaymentActivity.class);
        intent.putExtra("loan", activity.loan);
        activity.startActivity(intent);
    }
}
