/*
 * Click handler that closes AddBankCardActivity by calling finish on it, whichever view was
 * clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class AddBankCardFinishListener implements View.OnClickListener {

    final AddBankCardActivity activity;

    AddBankCardFinishListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.finish();
    }

}
