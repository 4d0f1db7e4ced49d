/*
 * Finishes CreditNotActivity when the back control is clicked, going back to the previous screen.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class CreditNotBackListener implements View.OnClickListener {
    final CreditNotActivity activity;

    CreditNotBackListener(CreditNotActivity creditNotActivity) {
        this.activity = creditNotActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
