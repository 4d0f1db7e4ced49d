package com.sellavik.yaoqianshu.fragment;

import android.view.View;

/**
 * Sends a tap on the submit button to validateAndSubmit, which decides whether to toast, redirect
 * or open the confirm dialog.
 */
class SubmitClickListener implements View.OnClickListener {

    final LoanApplyFragment parent;

    SubmitClickListener(LoanApplyFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.validateAndSubmit();
    }
}
