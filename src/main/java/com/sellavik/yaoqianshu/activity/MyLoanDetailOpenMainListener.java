/*
 * Click handler that opens MainActivity with the detail screen's loan unchanged, including its
 * loanid, and the type extra 7.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class MyLoanDetailOpenMainListener implements View.OnClickListener {
    final MyLoanDetailActivity activity;

    MyLoanDetailOpenMainListener(MyLoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.putExtra("loan", activity.loan);
        intent.putExtra("type", 7);
        activity.startActivity(intent);
    }
}
