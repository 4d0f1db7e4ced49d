/*
 * RecyclerView holder that looks up one row's six TextViews and a divider once, when built, so
 * binding code skips repeated searches. The ids map as: nameView income, typeView incomeTextView,
 * dateView investTimeTextView, phoneView investNumTextView, addressView getDateTextView,
 * amountView investCountTextView, divider getDate.
 */
package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.sellavik.yaoqianshu.R;

public class DetailViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView typeView;
    public TextView dateView;
    public TextView phoneView;
    public TextView addressView;
    public TextView amountView;
    public View divider;

    public DetailViewHolder(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.income);
        typeView = (TextView) itemView.findViewById(R.id.incomeTextView);
        dateView = (TextView) itemView.findViewById(R.id.investTimeTextView);
        phoneView = (TextView) itemView.findViewById(R.id.investNumTextView);
        addressView = (TextView) itemView.findViewById(R.id.getDateTextView);
        amountView = (TextView) itemView.findViewById(R.id.investCountTextView);
        divider = itemView.findViewById(R.id.getDate);
    }
}
