/*
 * Handles a failed progress request for InfoFragment by closing its loading dialog and showing a
 * generic network failure toast. refreshButtons is not called, so the card keeps whatever it
 * showed before.
 */
package com.sellavik.yaoqianshu.fragment;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class InfoFailureHandler implements Response.ErrorListener {

    final InfoFragment fragment;

    InfoFailureHandler(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.loadingDialog.dismiss();
        Application.showShortToast(R.string.network_request_fail_message);
    }
}
