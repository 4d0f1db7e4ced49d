/*
 * Finishes CreditorActivity when the back control is clicked, returning to the previous screen.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class CreditorBackListener implements View.OnClickListener {
    final CreditorActivity activity;

    CreditorBackListener(CreditorActivity creditorActivity) {
        this.activity = creditorActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
