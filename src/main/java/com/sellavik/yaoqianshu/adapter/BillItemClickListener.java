/*
 * Opens a detail screen for a tapped bill row, choosing the screen by the bill's link type and
 * passing the bill's loanid as the loanId extra.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.activity.InvestDetailActivity;
import com.sellavik.yaoqianshu.activity.LoanMyDetailActivity;
import com.sellavik.yaoqianshu.entity.Bill;

class BillItemClickListener implements View.OnClickListener {
  final BillListAdapter adapter;
  final Bill bill;

  BillItemClickListener(BillListAdapter adapter, Bill bill) {
    this.adapter = adapter;
    this.bill = bill;
  }

  @Override
  public void onClick(View v) {
    // L opens the loan detail and B the investment detail. Any other type, null included, does
    // nothing; these are the rows whose icon BillListAdapter hides.
    if ("L".equals(bill.link_type)) {
      Intent intent = new Intent(adapter.activity, LoanMyDetailActivity.class);
      intent.putExtra("loanId", bill.loanid);
      adapter.activity.startActivity(intent);
    }else if ("B".equals(bill.link_type)) {
      Intent intent = new Intent(adapter.activity, InvestDetailActivity.class);
      intent.putExtra("loanId", bill.loanid);
      adapter.activity.startActivity(intent);
    }
  }
}
