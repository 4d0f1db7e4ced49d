package com.sellavik.yaoqianshu.activity;

import android.content.Intent;

import com.a.a.y;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

/**
 * A reply of 1006 is ignored here. No relogin dialog is shown.
 */
class MainDialogCallback implements ResponseCallback<ApiResponses> {
    final MainActivity activity;

    MainDialogCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        if (response.result != 1006) {
            ApiResponse resp = response.resps.get(0);
            if (resp.result == 1000) {
                y dialogJson = resp.resp.k();
                // displayType is read on every successful reply but used only when isTrigger is 1.
                int displayType = dialogJson.a("displayType").e();
                int isTrigger = dialogJson.a("isTrigger").e();
                if (isTrigger == 1) {
                    String triggerId = dialogJson.a("triggerId").b();
                    // The id is stored before DialogActivity starts, so it is already saved when
                    // that screen opens.
                    PreferenceUtil.put(activity, "shareId", triggerId);
                    Intent intent = new Intent(activity, DialogActivity.class);
                    intent.putExtra("type", displayType);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
