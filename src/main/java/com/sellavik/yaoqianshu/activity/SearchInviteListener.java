/*
 * Click handler that opens InviteActivity from SearchActivity, leaving the search screen beneath
 * it on the back stack.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class SearchInviteListener implements View.OnClickListener {

    final SearchActivity activity;

    SearchInviteListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, InviteActivity.class);
        activity.startActivity(intent);
    }
}
