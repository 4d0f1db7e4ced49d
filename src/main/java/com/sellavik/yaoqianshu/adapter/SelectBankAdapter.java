/*
 * List adapter for picking a bank. BaseListAdapter supplies a row inflated from item_bank2 and
 * calls bindView, which fills the row's two text views from the Bank at that position.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Bank;

/**
 * Bank rows show bankname and visacode as plain text. They rely on BaseListAdapter for view reuse
 * and on SparseViewHolder for cached lookups.
 */
public class SelectBankAdapter extends BaseListAdapter<Bank> {

    public SelectBankAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_bank2;
    }

    @Override
    public View bindView(int position, View convertView, SparseViewHolder viewHolder) {
        // Both lookups go through the holder, so a reused row skips findViewById after its first
        // bind.
        TextView bankNameView = viewHolder.findView(R.id.text_name);
        TextView visaCodeView = viewHolder.findView(R.id.text_visa_code);
        // The cast requires every item in the list to be a Bank; any other item throws
        // ClassCastException here.
        Bank bank  = (Bank) getItem(position);
        bankNameView.setText(bank.bankname);
        visaCodeView.setText(bank.visacode);
        // Returns the same row view it was given, now filled in.
        return convertView;
    }
}
