/*
 * Click handler that closes SearchActivity through finish, whichever view was clicked.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

class SearchFinishListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchFinishListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
