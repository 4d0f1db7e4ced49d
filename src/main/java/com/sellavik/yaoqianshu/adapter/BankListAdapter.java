/*
 * Lists banks with their icon, name, per-transaction limit and daily limit. The icon comes from
 * the image loader singleton using the bank's image URI. Each limit is formatted as money and
 * placed after a fixed text label.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.util.List;

public class BankListAdapter extends BaseListAdapter<Bank> {

    public BankListAdapter(Context context, List<Bank> banks) {
        super(context, banks);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_bank;
    }

    @Override
    public View bindView(int position, View convertView, SparseViewHolder viewHolder) {
        ImageView bankIconView = viewHolder.findView(R.id.image_bank_icon);
        TextView bankNameView = viewHolder.findView(R.id.text_bank_name);
        TextView singleLimitView = viewHolder.findView(R.id.text_single_limit);
        TextView dailyLimitView = viewHolder.findView(R.id.text_daily_limit);

        Bank bank  = (Bank) getItem(position);
        // The image loader fetches the icon asynchronously, so the icon may appear after the rest
        // of the row is already shown.
        ImageLoader.getInstance().displayImage(bank.bankimg, bankIconView);
        bankNameView.setText(bank.bankname);
        // The daily view takes qpaylimitvaleveryday and the single view takes
        // qpaylimitvaleverytrans. Each text is a label string joined to the formatted amount.
        dailyLimitView.setText("每日上限"+MoneyFormatter.formatMoney(bank.qpaylimitvaleveryday));
        singleLimitView.setText("单笔上限"+MoneyFormatter.formatMoney(bank.qpaylimitvaleverytrans));
        return convertView;
    }
}
