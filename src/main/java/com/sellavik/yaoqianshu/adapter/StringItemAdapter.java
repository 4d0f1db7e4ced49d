/*
 * List adapter for plain strings: each row uses a single-text layout and shows the string at its
 * position in the text_item view.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;

public class StringItemAdapter extends BaseListAdapter<String> {

    public StringItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_single_text;
    }

    @Override
    public View bindView(int position, View convertView, SparseViewHolder holder) {
        TextView titleView = holder.findView(R.id.text_item);
        titleView.setText(getItem(position));
        return convertView;
    }
}
