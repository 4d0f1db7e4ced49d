/*
 * Error listener for MyLoanDetailActivity's network requests. On any Volley error it hides the
 * loading dialog and shows the generic server-error toast, leaving the screen as it was.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class MyLoanDetailFailListener implements Response.ErrorListener {
    final MyLoanDetailActivity activity;

    MyLoanDetailFailListener(MyLoanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError apiError) {
        activity.loadingDialog.dismiss();
        Application.showShortToast(R.string.server_error);
    }
}
