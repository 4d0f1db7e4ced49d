/*
 * Lists notices in two-line rows, with the description as the title and the notice date on the
 * second line.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Notice;

public class WithdrawCashAdapter extends BaseListAdapter<Notice> {

    public WithdrawCashAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.view_two_line_recyclerview_item;
    }

    @Override
    public View bindView(int position, View convertView, SparseViewHolder holder) {
        TextView titleText = (TextView) holder.findView(R.id.title);
        TextView contentText = (TextView) holder.findView(R.id.time);
        // Both fields come from the notice at this position, and the date string is shown
        // unformatted in the view with id time.
        titleText.setText(getItem(position).desc);
        contentText.setText(getItem(position).noticedate);
        return convertView;
    }
}
