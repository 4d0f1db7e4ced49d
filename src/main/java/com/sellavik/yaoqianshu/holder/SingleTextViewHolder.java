/*
 * RecyclerView holder that keeps the TextView with id investMoneyTextView, looked up once when
 * built.
 */
package com.sellavik.yaoqianshu.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import com.sellavik.yaoqianshu.R;

public class SingleTextViewHolder extends RecyclerView.ViewHolder {
    public TextView textView;

    public SingleTextViewHolder(View itemView) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.investMoneyTextView);
    }
}
