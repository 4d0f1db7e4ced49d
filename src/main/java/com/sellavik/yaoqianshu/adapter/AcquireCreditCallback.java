/*
 * Handles the server reply to an acquire-credit request for one creditor row of
 * CreditorProfileAdapter. A top-level result of 1006 opens the agreement dialog over the adapter's
 * context, which must be an Activity for the cast. Otherwise the first entry of resps decides
 * between the ok toast and a toast of the server's message.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.Activity;

import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Creditor;
import com.android.volley.Response;

class AcquireCreditCallback implements Response.Listener<ApiResponses> {

    final CreditorProfileAdapter adapter;
    final Creditor creditor;

    AcquireCreditCallback(CreditorProfileAdapter adapter, Creditor creditor) {
        this.adapter = adapter;
        this.creditor = creditor;
    }

    @Override
    public void onResponse(ApiResponses response) {
        if (response.result == 1006) {
            DialogUtil.showAgreementDialog((Activity) adapter.getContext());
        } else {
            ApiResponse apiResponse = response.resps.get(0);

            if (apiResponse.result == 1000) {
                Application.showShortToast(R.string.message_acquire_credit_ok);
                // Marks the creditor locally and redraws the list, so the row reflects the
                // acquired credit without a reload.
                creditor.acquirecreditinlastdays = 1;
                adapter.notifyDataSetChanged();
            } else {
                Application.showShortToast(apiResponse.msg);
            }
        }
    }

}
