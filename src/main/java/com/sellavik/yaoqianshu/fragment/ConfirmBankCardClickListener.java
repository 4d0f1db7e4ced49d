/*
 * A click handler that closes the given dialog and then starts ManagingBankCardActivity from the
 * fragment's activity. The dialog is dismissed before the activity is started, so it is closed
 * even when the start is the last thing this click does.
 */
package com.sellavik.yaoqianshu.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.ManagingBankCardActivity;

class ConfirmBankCardClickListener implements View.OnClickListener {

   final UserCenterFragment fragment;
   final Dialog dialog;

   ConfirmBankCardClickListener(UserCenterFragment fragment, Dialog dialog) {
      this.fragment = fragment;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      dialog.dismiss();
      Intent intent = new Intent(fragment.getActivity(), ManagingBankCardActivity.class);
      fragment.startActivity(intent);
   }

}
