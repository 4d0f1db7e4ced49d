/*
 * Click listener on the loan qualification screen that opens MyInfoActivity on top of it, passing
 * no extras and leaving the current screen open.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class LoanQualificationMyInfoListener implements View.OnClickListener {
    final LoanQualificationActivity activity;

    LoanQualificationMyInfoListener(LoanQualificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MyInfoActivity.class);
        activity.startActivity(intent);
    }
}
