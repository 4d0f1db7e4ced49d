/*
 * Handles the reply to the area change request. The loading dialog closes for every reply. On
 * success the activity finishes with RESULT_OK and an "address" extra of province and city joined
 * by one space, so A and B give "A B". Result 1006 opens the agreement dialog, and other failures
 * show the server message.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.content.Intent;

import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class ModifyAreaSubmitCallback implements Response.Listener<ApiResponses> {
    final ModifyAreaActivity activity;

    ModifyAreaSubmitCallback(ModifyAreaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        activity.loadingDialog.dismiss();
        if (response.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse resp = response.resps.get(0);
            if (resp.result == 1000) {
                Intent intent = new Intent();
                intent.putExtra("address", activity.province + " " + activity.city);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                Application.showShortToast(resp.msg);
            }
        }
    }
}
