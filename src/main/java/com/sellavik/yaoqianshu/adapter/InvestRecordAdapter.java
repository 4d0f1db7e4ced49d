/*
 * Shows each Invest as a row_invest_record row: real name, formatted bet value, phone, order
 * number and short bet date. BaseListAdapter uses getItemLayout for the row layout and bindView to
 * fill it through the SparseViewHolder; bindView returns the convertView it was given.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Invest;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

public class InvestRecordAdapter extends BaseListAdapter<Invest> {
    public InvestRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.row_invest_record;
    }

    @Override
    public View bindView(int position, View convertView, SparseViewHolder holder) {
        TextView useridText = (TextView) holder.findView(R.id.useridText);
        TextView amountText = (TextView) holder.findView(R.id.betAmountText);
        TextView phoneText = (TextView) holder.findView(R.id.phoneText);
        TextView orderNoText = (TextView) holder.findView(R.id.orderNoText);
        TextView betTimeText = (TextView) holder.findView(R.id.dateText);

        // The cast matches the Invest element type the adapter is declared with.
        Invest invest = (Invest) getItem(position);

        useridText.setText(invest.userrealname);
        amountText.setText(MoneyFormatter.formatMoney(invest.betval));
        phoneText.setText(invest.userphone);
        orderNoText.setText(invest.orderno);
        betTimeText.setText(MoneyFormatter.formatDateShort(invest.bettime));

        return convertView;
    }
}
