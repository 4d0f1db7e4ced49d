/*
 * Finishes LoanPreviewActivity when its back control is clicked, leaving the preview screen.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class LoanPreviewBackClickListener implements View.OnClickListener {
    final LoanPreviewActivity activity;

    LoanPreviewBackClickListener(LoanPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
