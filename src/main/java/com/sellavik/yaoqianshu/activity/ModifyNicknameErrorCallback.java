/*
 * Error listener for the nickname save request; it closes the loading dialog, re-enables the save
 * button and shows a request-failed toast, so the user can try again.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class ModifyNicknameErrorCallback implements Response.ErrorListener {
    final ModifyNicknameActivity activity;

    ModifyNicknameErrorCallback(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingDialog.dismiss();
        activity.saveButton.setEnabled(true);
        Application.showShortToast(R.string.request_failed);
    }
}
