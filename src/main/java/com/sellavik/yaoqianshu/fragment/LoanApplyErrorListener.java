/*
 * Volley error handler shared by the profile, calculation and submit requests of
 * LoanApplyFragment. It dismisses the fragment's loading dialog and shows a short toast saying the
 * connection failed.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class LoanApplyErrorListener implements Response.ErrorListener {

    final LoanApplyFragment parent;

    LoanApplyErrorListener(LoanApplyFragment fragment) {
        this.parent = fragment;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        parent.loadingDialog.dismiss();
        Application.showShortToast(R.string.invalid_connection);
    }
}
