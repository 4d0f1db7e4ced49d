/*
 * Positive button of the zero-balance dialog. It dismisses the dialog, then starts MainActivity
 * with "type" set to 5, using the Context of the LoanListAdapter held by the parent
 * InvestButtonClickListener.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.DialogInterface;
import android.content.Intent;

import com.sellavik.yaoqianshu.activity.MainActivity;

class GoToMainDialogListener implements DialogInterface.OnClickListener {
    final InvestButtonClickListener parent;

    GoToMainDialogListener(InvestButtonClickListener investButtonClickListener) {
        this.parent = investButtonClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        Intent targetActivity = new Intent(parent.adapter.getContext(), MainActivity.class);
        targetActivity.putExtra("type", 5);
        parent.adapter.getContext().startActivity(targetActivity);
    }
}
