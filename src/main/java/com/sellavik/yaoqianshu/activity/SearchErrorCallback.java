/*
 * On a failed user search it closes the loading dialog, stops the list's refresh and load-more
 * indicators, re-enables searchButton and shows api_error.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.R;
import com.android.volley.VolleyError;
import com.android.volley.Response;

class SearchErrorCallback implements Response.ErrorListener {

    final SearchActivity activity;

    SearchErrorCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        activity.loadingDialog.dismiss();
        activity.searchButton.setEnabled(true);
        activity.resultList.stopRefresh();
        activity.resultList.stopLoadMore();
        // A failed load-more gives its page back, e.g. 3 returns to 2, so the next load-more asks
        // for 3 again; page 0 stays 0.
        if (activity.pageNum != 0) {
            activity.pageNum--;
        }
        Application.showShortToast(R.string.api_error); 
    }
}
