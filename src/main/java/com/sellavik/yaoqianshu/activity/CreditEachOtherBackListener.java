/*
 * Finishes CreditEachOtherActivity when the back control is clicked, returning to the screen below
 * it in the back stack.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class CreditEachOtherBackListener implements View.OnClickListener {
    final CreditEachOtherActivity activity;

    CreditEachOtherBackListener(CreditEachOtherActivity creditEachOtherActivity) {
        this.activity = creditEachOtherActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
