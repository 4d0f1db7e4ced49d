/*
 * Holds the icon and label views of one StringListAdapter row and is stored as the row view's tag
 * for reuse.
 */
package com.sellavik.yaoqianshu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class StringItemHolder {
    final StringListAdapter adapter;
    ImageView icon;
    TextView label;

    StringItemHolder(StringListAdapter stringListAdapter) {
        adapter = stringListAdapter;
    }
}
