/*
 * Item click listener for the two-level area picker, which holds the province list it was built
 * with.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

class ModifyAreaItemClickListener implements AdapterView.OnItemClickListener {
    final ModifyAreaActivity activity;
    final ArrayList list;

    ModifyAreaItemClickListener(ModifyAreaActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // At level 0 the tapped row opens a level-1 copy of this screen with that row as "index"
        // and request code 1. At level 1, with index 2 and row 0, province becomes list entry 2
        // and city becomes adapter row 0, and then the area is submitted.
        if (activity.level == 0) {
            Intent intent = new Intent(activity, ModifyAreaActivity.class);
            intent.putExtra("level", 1);
            intent.putExtra("index", position);
            activity.startActivityForResult(intent, 1);
        } else {
            activity.province = (String) list.get(activity.index);
            activity.city = activity.areaAdapter.getString(position);
            activity.submitArea();
        }
    }
}
