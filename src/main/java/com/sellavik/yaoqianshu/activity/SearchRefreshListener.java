/*
 * Click handler that runs the search again through SearchActivity's startSearch, ignoring which
 * view was clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class SearchRefreshListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchRefreshListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startSearch();
    }
}
