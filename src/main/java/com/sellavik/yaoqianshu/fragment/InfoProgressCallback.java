package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

/**
 * status changes only here, from the reply's "status", followed by refreshButtons.
 */
class InfoProgressCallback implements ResponseCallback<ApiResponses> {

    final InfoFragment fragment;

    InfoProgressCallback(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(ApiResponses response) {
        if (fragment.c() == null || !fragment.f()) {
            return;
        }
        fragment.loadingDialog.dismiss();

        // A 1006 reply ends with the invalid dialog and leaves status and the buttons unchanged.
        if (response.result == 1006) {
            DialogUtil.showInvalidDialog(fragment.c());
            return;
        }
        ApiResponse apiResponse = response.resps.get(0);

        if (apiResponse.result == 1000) {
            com.a.a.y json = (com.a.a.y) apiResponse.resp;

            fragment.status = json.a("status").e();
            fragment.refreshButtons();
        } else {
            Application.showShortToast(apiResponse.msg);
        }
    }
}
