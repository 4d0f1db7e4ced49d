/*
 * Opens InformationActivity for the tapped user, passing that user's userid as the "id" extra.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellavik.yaoqianshu.entity.User;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // positions 0 and 1 are not user rows
        if (arg2 > 1) {
            Intent intent = new Intent(activity, InformationActivity.class);
            // Adapter items start two rows down, so list position 2 maps to adapter item 0 and
            // position 5 to item 3.
            intent.putExtra("id", ((User) activity.adapter.getItem(arg2 - 2)).userid);
            activity.startActivity(intent);
        }
    }
}
