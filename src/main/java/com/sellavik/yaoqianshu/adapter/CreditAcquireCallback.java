/*
 * Handles a successful reply to the request sent by UserCreditAdapter.acquireCredit. A top-level
 * result of 1006 shows the agreement dialog. Otherwise the first item of resps decides: 1000 marks
 * the user and redraws the list, and any other value toasts that item's message.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.Activity;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.User;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;

class CreditAcquireCallback implements Response.Listener<ApiResponses> {
    final UserCreditAdapter adapter;
    final User user;

    CreditAcquireCallback(UserCreditAdapter userCreditAdapter,
                          User user) {
        this.adapter = userCreditAdapter;
        this.user = user;
    }

    @Override
    public void onResponse(ApiResponses responses) {
        if (responses.result == 1006) {
            // Casts the adapter's Context, so the adapter must have been built with an Activity.
            DialogUtil.showAgreementDialog((Activity) adapter.getContext());
        }
        else {
            // Assumes resps holds at least one item whenever the top-level result is not 1006.
            ApiResponse responseItem = responses.resps.get(0);
            if (responseItem.result == 1000) {
                Application.showShortToast(R.string.msg_processing);

                // With this set to 1, UserCreditAdapter.bindView draws the disabled processing
                // label instead of the live button.
                user.acquirecreditinlastdays = 1;
                adapter.notifyDataSetChanged();
            }
            else
                Application.showShortToast(responseItem.msg);
        }
    }
}
