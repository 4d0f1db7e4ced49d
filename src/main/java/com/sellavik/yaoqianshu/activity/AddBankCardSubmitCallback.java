/*
 * Handles the server reply to a bank-card binding request on AddBankCardActivity. On success it
 * keeps the returned order number, may flip to the code-entry page, starts the phone code timer
 * and shows a toast. Result 1006 opens the agreement dialog instead, a per-call result of 1009
 * closes the screen, and any other failure shows the activity's confirm dialog.
 */
package com.sellavik.yaoqianshu.activity;

import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class AddBankCardSubmitCallback implements Response.Listener<ApiResponses> {
    final AddBankCardActivity activity;
    /**
     * When true, a successful reply also moves the flipper to the code page and updates the title
     * and tip; when false, only the timer restarts and the toast shows.
     */
    final boolean showCodeStep;

    AddBankCardSubmitCallback(AddBankCardActivity activity, boolean showCodeStep) {
        this.activity = activity;
        this.showCodeStep = showCodeStep;
    }

    @Override
    public void onResponse(ApiResponses response) {
        // 1006 is checked on the outer result before resps is read, so this branch needs no
        // per-call reply.
        if (response.result == 1006) {
            activity.loadingDialog.dismiss();
            activity.bindButton.setEnabled(true);
            DialogUtil.showAgreementDialog(activity);
        } else {
            // The dialog and button are restored for every reply.
            activity.loadingDialog.dismiss();
            activity.bindButton.setEnabled(true);
            // Only the first entry of resps is read; it must exist or get(0) throws.
            ApiResponse resp = response.resps.get(0);
            if (resp.result == 1000) {
                JsonObject json = (JsonObject) resp.resp;
                // The order number is kept for the code check. AddBankCardCodeCheckCallback clears
                // it on success.
                activity.orderNo = json.get("orderno").getAsString();
                if (showCodeStep) {
                    activity.pageFlipper.showNext();
                    activity.pageIndex = 2;
                    activity.titleView.setText(R.string.add_card_title2);
                    // Masks the middle of the phone: 13812345678 is shown as 138****5678. The
                    // phone needs at least seven characters or substring throws.
                    activity.statusText.setText(activity.getString(R.string.bind_phone_code_tip, activity.phone.substring(0, 3) + "****" + activity.phone.substring(7)));
                }
                activity.phoneCodeTimer.start();
                Application.showShortToast(R.string.phone_code_send_tip);
            } else {
                if (resp.result == 1009) {
                    activity.finish();
                } else {
                    activity.showConfirmDialog();
                }
            }
        }
    }
}
