/*
 * Handles the reply to the nickname save request. Every reply re-enables save and closes the
 * loading dialog. On success the activity finishes with RESULT_OK, passing the activity's nickname
 * field as the "nickname" extra. Result 1006 opens the agreement dialog, and other failures show
 * the server message and keep the screen open.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.content.Intent;

import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class ModifyNicknameSubmitCallback implements Response.Listener<ApiResponses> {
    final ModifyNicknameActivity activity;

    ModifyNicknameSubmitCallback(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        activity.saveButton.setEnabled(true);
        activity.loadingDialog.dismiss();
        if (response.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            ApiResponse resp = response.resps.get(0);
            if (resp.result == 1000) {
                Intent intent = new Intent();
                intent.putExtra("nickname", activity.nickname);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                Application.showShortToast(resp.msg);
            }
        }
    }
}
