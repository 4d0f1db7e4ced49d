/*
 * Click listener that sends the unbind request for the card currently shown on the card management
 * screen.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;

class ManagingBankCardUnbindListener implements View.OnClickListener {
    final ManagingBankCardActivity activity;

    ManagingBankCardUnbindListener(ManagingBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Api api = new Api();
        Parameter param = new Parameter();
        param.userid = Application.getUserId();
        // selectedBank is set only after a loaded list turned out non-empty; if no card was ever
        // loaded, this dereference throws.
        param.visaid = activity.selectedBank.visaid;
        api.params = param;
        api.name = "user.visa.unbinding.post";
        // The reply goes to ManagingBankCardUnbindCallback and a request error to
        // ManagingBankCardUnbindErrorCallback; both reach the activity through this listener.
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), new ManagingBankCardUnbindCallback(ManagingBankCardUnbindListener.this), new ManagingBankCardUnbindErrorCallback(ManagingBankCardUnbindListener.this));
    }
}
