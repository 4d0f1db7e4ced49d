/*
 * Dialog button handler in the withdraw flow. It closes the dialog it was given, then starts the
 * bank card management screen through the owning UserCenterFragment.
 */
package com.sellavik.yaoqianshu.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.ManagingBankCardActivity;

/**
 * Same as ConfirmBankCardClickListener: dismisses the dialog, then opens ManagingBankCardActivity
 * through the fragment.
 */
class WithdrawConfirmBankCardClickListener implements View.OnClickListener {

   final UserCenterFragment fragment;
   final Dialog dialog;

   WithdrawConfirmBankCardClickListener(UserCenterFragment fragment, Dialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      // Dismissing first means the dialog is no longer showing over the fragment when the user
      // comes back from the new screen.
      dialog.dismiss();
      Intent intent = new Intent(fragment.getActivity(), ManagingBankCardActivity.class);
      fragment.startActivity(intent);
   }

}
