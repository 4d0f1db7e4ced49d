/*
 * Shows a list of strings, each row with a label and an icon. getView inflates a row only when no
 * recycled view is given, caching its two views in a StringItemHolder tag. Each bind sets the
 * label, then shows the icon when mode is 0 and hides it for any other value.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;

import java.util.ArrayList;

public class StringListAdapter extends BaseAdapter {

    private int mode;
    private LayoutInflater inflater ;
    private ArrayList<String> items;

    @Override
    public Object getItem(int position) {
        return getString(position);
    }

    public StringListAdapter(Context context, ArrayList<String> stringList) {
        inflater = LayoutInflater.from(context);
        // The list is kept by reference, not copied.
        items = stringList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Does not notify the list, so rows already on screen keep their icon state until they are
     * next bound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getString(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StringItemHolder holder = null;
        if(convertView == null) {
            // Inflated without a parent, so layout params on the root of string_item are not
            // applied.
            convertView = inflater.inflate(R.layout.string_item, null);
            holder = new StringItemHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.select_icon);
            holder.label = (TextView) convertView.findViewById(R.id.text_content);
            convertView.setTag(holder);
        } else {
            holder = (StringItemHolder) convertView.getTag();
        }
        holder.label.setText(getString(position));
        if(mode == 0) {
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        return convertView;
    }
}
