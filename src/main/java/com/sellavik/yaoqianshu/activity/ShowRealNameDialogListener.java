/*
 * Asks the user to confirm the viewed person's real name before granting credit. A click builds a
 * custom dialog from include_dialog2. Its confirm label, "right", grants through
 * DialogConfirmListener, and its cancel label, "wrong", only closes it. The message joins the
 * info_give_credit_to text, the real name and the closing text.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;

class ShowRealNameDialogListener implements View.OnClickListener {
  final InformationActivity activity;

  ShowRealNameDialogListener(InformationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // activity.user must already be set by the profile response, since its userrealname is read
    // here.
    String message = activity.getString(R.string.info_give_credit_to)
        + activity.user.userrealname
        + activity.getString(R.string.info_whose_name_is_correct);
    View dialogView = LayoutInflater.from(activity).inflate(R.layout.include_dialog2, null);
    Dialog dialog = new Dialog(activity, R.style.CustomDialogTheme);
    dialog.setContentView(dialogView);

    TextView contentView = (TextView) dialogView.findViewById(R.id.dialog_title);
    contentView.setText(message);

    TextView confirmView = (TextView) dialogView.findViewById(R.id.dialog_confirm_label);
    TextView cancelView = (TextView) dialogView.findViewById(R.id.dialog_cancel_label);
    confirmView.setText(R.string.right);
    confirmView.setTextColor(activity.getResources().getColor(R.color.baseColor));
    confirmView.setOnClickListener(new DialogConfirmListener(this, dialog));
    cancelView.setText(R.string.wrong);
    cancelView.setOnClickListener(new DialogCancelListener(this, dialog));

    dialog.show();
  }
}
