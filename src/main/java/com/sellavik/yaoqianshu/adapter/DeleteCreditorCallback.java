/*
 * Handles the server reply after a creditor action posted from CreditorProfileAdapter. A top-level
 * result of 1006 opens the agreement dialog; otherwise the first entry of resps decides. On 1000,
 * action 0 toasts, lowers the count on the host activity and drops the creditor from the list. Any
 * other action stores the action value in creditotherval and redraws the list. Every other result
 * toasts the server's message.
 */
package com.sellavik.yaoqianshu.adapter;

import android.app.Activity;

import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.CreditNotActivity;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Creditor;
import com.android.volley.Response;

class DeleteCreditorCallback implements Response.Listener<ApiResponses> {

    final CreditorProfileAdapter adapter;
    /**
     * Action 0 removes the row; any other value is written onto the creditor.
     */
    final int action;
    final Creditor creditor;

    DeleteCreditorCallback(CreditorProfileAdapter adapter, int action, Creditor creditor) {
        this.adapter = adapter;
        this.action = action;
        this.creditor = creditor;
    }

    @Override
    public void onResponse(ApiResponses response) {
        if (response.result == 1006) {
            DialogUtil.showAgreementDialog((Activity) adapter.getContext());
        } else {
            ApiResponse apiResponse = response.resps.get(0);

            if (apiResponse.result == 1000) {
                if (action == 0) {
                    // The cast below requires the adapter's context to be a CreditNotActivity.
                    Application.showLongToast(adapter.getContext().getString(R.string.out_warranty_success) + creditor.userrealname + adapter.getContext().getString(R.string.out_warranty_success_tips));
                    ((CreditNotActivity) adapter.getContext()).decrementCount();

                    //更新列表
                    adapter.getItems().remove(creditor);
                    // The removal drops the first element equal to the creditor from the adapter's
                    // own list, so this refresh shows one row fewer.
                    adapter.notifyDataSetChanged();
                } else {
                    Application.showLongToast(adapter.getContext().getString(R.string.not_out_success) + creditor.userrealname + adapter.getContext().getString(R.string.not_out_tips_qc));
                    creditor.creditotherval = action;

                    //更新列表
                    adapter.notifyDataSetChanged();
                }
            } else {
                Application.showShortToast(apiResponse.msg);
            }
        }
    }
}
