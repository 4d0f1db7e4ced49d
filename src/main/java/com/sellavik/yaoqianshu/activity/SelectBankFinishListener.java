/*
 * Click handler that closes SelectBankActivity through finish, whichever view was clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class SelectBankFinishListener implements View.OnClickListener {

    final SelectBankActivity activity;

    SelectBankFinishListener(SelectBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
