package com.sellavik.yaoqianshu.activity;

import android.content.Intent;

import com.sellavik.yaoqianshu.api.ResponseCallback;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

class LoanDetailTriggerCallback implements ResponseCallback<ApiResponses> {
    final LoanMyDetailActivity activity;

    LoanDetailTriggerCallback(LoanMyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ApiResponses responses) {
        // Stays silent on failure: a 1006 reply or any inner result other than 1000 does nothing
        // here.
        if (responses.result != 1006) {
            ApiResponse response = responses.resps.get(0);
            if (response.result == 1000) {
                com.a.a.y info = response.resp.k();
                // displayType is read even when isTrigger is not 1. Only isTrigger == 1 stores
                // triggerId as "shareId" and opens DialogActivity with displayType as "type".
                int displayType = info.a("displayType").e();
                if (info.a("isTrigger").e() == 1) {
                    PreferenceUtil.putString(activity, "shareId", info.a("triggerId").b());
                    Intent intent = new Intent(activity, DialogActivity.class);
                    intent.putExtra("type", displayType);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
