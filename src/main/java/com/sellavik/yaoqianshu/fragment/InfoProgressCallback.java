/*
 * Applies a progress reply to InfoFragment. When the fragment is attached, it closes the loading
 * dialog and opens the agreement dialog on a top-level 1006. Otherwise it reads the first inner
 * response: on 1000 it stores the integer status and redraws the card, and on any other result it
 * shows the message as a toast.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class InfoProgressCallback implements Response.Listener<ApiResponses> {

    final InfoFragment fragment;

    InfoProgressCallback(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponses response) {
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        fragment.loadingDialog.dismiss();

        if (response.result == 1006) {
            DialogUtil.showAgreementDialog(fragment.getActivity());
            return;
        }
        ApiResponse apiResponse = response.resps.get(0);

        if (apiResponse.result == 1000) {
            com.google.gson.JsonObject json = (com.google.gson.JsonObject) apiResponse.resp;

            // The reply must hold status as a number. InfoClickListener reads this same field on
            // the next click.
            fragment.status = json.get("status").getAsInt();
            fragment.refreshButtons();
        } else {
            Application.showShortToast(apiResponse.msg);
        }
    }
}
