package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.a.a.j;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Invest;
import com.sellavik.yaoqianshu.network.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;

class InvestSuccessLoadCallback implements ResponseCallback<ApiResponses> {
    final InvestSuccessActivity activity;

    InvestSuccessLoadCallback(InvestSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        // On 1006 contentView keeps its visibility, and only the login dialog shows.
        if(response.result == 1006) {
            DialogUtil.showLoginDialog(activity);
            return;
        }
        // Hidden for both the success and the error result, before the body is read.
        activity.contentView.setVisibility(View.GONE);
        ApiResponse apiResponse = response.resps.get(0);
        if(apiResponse.result == 1000) {
            j gson = new j();
            // The whole resp parses as one Invest, which is set before showDetail runs.
            activity.invest = gson.a(apiResponse.resp, Invest.class);
            activity.showDetail();
        }
        else {
            Application.toastMessage(apiResponse.msg);
        }
    }
}
