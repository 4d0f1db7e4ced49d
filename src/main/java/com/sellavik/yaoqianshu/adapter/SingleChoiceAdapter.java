/*
 * Shows a list of strings with one marked row. The row at selectedIndex gets a visible check view
 * and a selected text view. Every other row has both cleared, so recycled views never keep a stale
 * mark.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;

public class SingleChoiceAdapter extends BaseListAdapter<String> {

    /**
     * Starts at 0, so the first row is marked until setSelectedIndex is called. An index outside
     * the list marks no row.
     */
    private int selectedIndex;

    public SingleChoiceAdapter(Context context) {
        super(context);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_single_choice;
    }

    @Override
    public View bindView(int position, View convertView, SparseViewHolder viewHolder) {
        TextView detailView = viewHolder.findView(R.id.text_content);
        View checkBox = viewHolder.findView(R.id.cb_check);
        detailView.setText((String) getItem(position));
        if (position == selectedIndex) {
            checkBox.setVisibility(View.VISIBLE);
            detailView.setSelected(true);
        }else{
            detailView.setSelected(false);
            checkBox.setVisibility(View.GONE);
        }
        return convertView;
    }
}
