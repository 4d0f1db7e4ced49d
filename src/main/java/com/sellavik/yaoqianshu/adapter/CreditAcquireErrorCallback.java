package com.sellavik.yaoqianshu.adapter;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.android.volley.VolleyError;
import com.android.volley.Response;

/**
 * Every VolleyError shows the same network toast. The user's data and the list stay unchanged.
 */
class CreditAcquireErrorCallback implements Response.ErrorListener {
    final UserCreditAdapter adapter;

    CreditAcquireErrorCallback(UserCreditAdapter userCreditAdapter) {
        this.adapter = userCreditAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Application.showShortToast(R.string.err_network);
    }
}
