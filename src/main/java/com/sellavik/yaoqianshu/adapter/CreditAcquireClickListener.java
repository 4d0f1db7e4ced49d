/*
 * Asks for confirmation before a credit request is sent. A click builds an AlertDialog whose
 * positive button goes to ConfirmAcquireListener, which calls UserCreditAdapter.acquireCredit; the
 * negative button uses CreditAcquireCancelListener.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.User;

class CreditAcquireClickListener implements View.OnClickListener {
    final UserCreditAdapter adapter;
    final User user;

    CreditAcquireClickListener(UserCreditAdapter adapter,
                               User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(View view) {
        // Falls back to nickname only when userrealname is null; an empty real name is inserted as
        // is between the two string resources.
        String message = adapter.getContext().getString(R.string.msg_please)+
                (user.userrealname == null ? user.nickname : user.userrealname) +
                adapter.getContext().getString(R.string.msg_acquire_credit_confirm);
        new AlertDialog.Builder(adapter.getContext()).setMessage(message)
                .setPositiveButton(R.string.general_acquire_credit,
                                   new ConfirmAcquireListener(this)).
                setNegativeButton(R.string.cancel, new CreditAcquireCancelListener(this)).create().show();
    }
}
