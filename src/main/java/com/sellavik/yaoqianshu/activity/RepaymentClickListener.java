/*
 * Opens RepaymentActivity for the loan on the detail screen, passing activity.loan as the loan
 * extra, which putExtra accepts only for a Serializable or Parcelable type.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class RepaymentClickListener implements View.OnClickListener {
    final LoanMyDetailActivity activity;

    RepaymentClickListener(LoanMyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RepaymentActivity.class);
        intent.putExtra("loan", activity.loan);
        activity.startActivity(intent);
    }
}
