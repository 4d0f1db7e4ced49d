package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.view.View;

import com.a.a.j;
import com.a.a.y;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.api.ResponseCallback;

/**
 * Handles the repayment submit response. Success closes the screen with RESULT_OK.
 */
class RepaymentSubmitCallback implements ResponseCallback<ApiResponses> {

    final RepaymentActivity activity;

    RepaymentSubmitCallback(RepaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        // The button is re-enabled and the progress view hidden on every path, so the user can
        // retry after a failure.
        activity.payButton.setEnabled(true);
        activity.rootView.setVisibility(View.GONE);
        if (responses.result == 1006) {
            DialogUtil.showTimestampError(activity);
        } else {
            ApiResponse firstResp = responses.resps.get(0);
            if (firstResp.result == 1000) {
                y submitObj = (y) firstResp.resp;
                j parser = new j();
                Application.showLongToast(R.string.payment_succeed);
                // The result is set before finish() so that the caller receives RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                Application.showShortToast(firstResp.msg);
            }
        }
    }
}
