/*
 * Click handler on InvestMyActivity. It starts InvestHistoryActivity with a plain explicit Intent
 * and sets no flags or extras.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class InvestMyHistoryClickListener implements View.OnClickListener {
    final InvestMyActivity activity;

    InvestMyHistoryClickListener(InvestMyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, InvestHistoryActivity.class);
        activity.startActivity(intent);
    }
}
