/*
 * Feeds a list of banks to a text wheel, one item per bank. The wheel reads each bank's name as
 * its text. In the row built by the base class from the photo-text layout, it loads the bank's
 * image into the photo view.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.view.wheel.TextWheelAdapter;

import java.util.List;

public class BankWheelAdapter extends TextWheelAdapter {

    private List<Bank> banks;

    public BankWheelAdapter(Context context, List<Bank> banks) {
        super(context, R.layout.view_photo_text_list_item);
        setTextViewResource(R.id.text);
        // The list is kept by reference, so later changes to it change what getItemsCount and
        // getItemText return.
        this.banks = banks;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // The index must lie from 0 to size minus 1, since List.get throws outside that range.
        return banks.get(index).bankname;
    }

    @Override
    public int getItemsCount() {
        return banks.size();
    }

    @Override
    public View getItemView(int index, View convertView, ViewGroup parent) {
        View view = super.getItemView(index, convertView, parent);
        ImageView photoImage = (ImageView) view.findViewById(R.id.photo);
        // The shared ImageLoader loads asynchronously with its default options, so the row is
        // returned before the picture arrives.
        ImageLoader.getInstance().displayImage(banks.get(index).bankimg, photoImage);
        return view;
    }
}
