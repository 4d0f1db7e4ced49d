/*
 * Handles the reply to the unbind request that ManagingBankCardUnbindListener sends. On success it
 * closes the card management screen and shows a long unbind toast. Result 1006 opens the agreement
 * dialog, and any other failure shows the server message while the screen stays open.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class ManagingBankCardUnbindCallback implements Response.Listener<ApiResponses> {
    final ManagingBankCardUnbindListener parent;

    ManagingBankCardUnbindCallback(ManagingBankCardUnbindListener parent) {
        this.parent = parent;
    }

    @Override
    public void onResponse(ApiResponses response) {
        if (response.result == 1006) {
            DialogUtil.showAgreementDialog(parent.activity);
        } else {
            ApiResponse resp = response.resps.get(0);
            if (resp.result == 1000) {
                parent.activity.finish();
                Application.showLongToast(R.string.unbird_card_tip);
            } else {
                Application.showShortToast(resp.msg);
            }
        }
    }
}
