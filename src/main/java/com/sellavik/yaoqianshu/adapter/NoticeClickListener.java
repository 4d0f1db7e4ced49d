/*
 * Handles a tap on a notice row. In selection mode it flips the notice's isSelected flag, updates
 * the row's check view and the adapter's selectedCount, and writes the new count into the
 * NoticeActivity header. Otherwise it maps the notice's type and behavior to a screen, passes the
 * loan, notice or sender id that screen needs, and starts it. Combinations with no mapping do
 * nothing.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.BillDetailActivity;
import com.sellavik.yaoqianshu.activity.InformationActivity;
import com.sellavik.yaoqianshu.activity.LoanDetailActivity;
import com.sellavik.yaoqianshu.activity.LoanMyActivity;
import com.sellavik.yaoqianshu.activity.LoanMyCreditActivity;
import com.sellavik.yaoqianshu.activity.LoanMyDetailActivity;
import com.sellavik.yaoqianshu.activity.NoticeActivity;
import com.sellavik.yaoqianshu.activity.WebActivity;
import com.sellavik.yaoqianshu.entity.Notice;
import com.sellavik.yaoqianshu.holder.ImageItemViewHolder;

class NoticeClickListener implements View.OnClickListener {
    final NoticeAdapter adapter;
    final Notice notice;
    final RecyclerView.ViewHolder holder;

    NoticeClickListener(NoticeAdapter noticeAdapter, Notice notice, RecyclerView.ViewHolder viewHolder) {
        adapter = noticeAdapter;
        this.notice = notice;
        holder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectionMode) {
            // onBindViewHolder makes a fresh listener on each bind, so this holder is the row
            // currently showing this notice.
            notice.isSelected = !notice.isSelected;
            ((ImageItemViewHolder) holder).centerDivider.setSelected(notice.isSelected);
            // The count moves by exactly one per toggle, so it tracks the number of marked notices
            // as long as flags change only here and in setSelectionMode.
            if (notice.isSelected)
                adapter.selectedCount++;
            else
                adapter.selectedCount--;
            ((NoticeActivity)adapter.activity).getCountText().setText(Html.fromHtml(adapter.activity.getString(R.string.has_selected_notice, adapter.selectedCount)));
        } else {
            // Stays null for combinations without a target, such as type 1 with a behavior other
            // than 7, type 4 or 6 with a behavior other than 1 or 2, or any type not listed below.
            Intent intent = null;
            switch (notice.noticetype) {
                // Type 1 opens a page only for behavior 7, passing sys_jump_url and a type of 3 to
                // WebActivity.
                case 1:
                    if (notice.noticebehavior == 7) {
                        intent = new Intent(adapter.activity, WebActivity.class);
                        intent.putExtra("url", notice.sys_jump_url);
                        intent.putExtra("type", 3);
                    }
                    break;
                // Type 2 opens LoanMyDetailActivity with the notice's loan id.
                case 2:
                    intent = new Intent(adapter.activity, LoanMyDetailActivity.class);
                    intent.putExtra("loanId", notice.loanid);
                    break;
                // Types 3, 5 and 9 all open the bill detail by notice id.
                case 3:
                    intent = new Intent(adapter.activity, BillDetailActivity.class);
                    intent.putExtra("id", notice.noticeid);
                    break;
                // Type 4 branches on behavior: 1 opens the bill detail by notice id, and 2 opens
                // the loan detail by loan id.
                case 4:
                    if (notice.noticebehavior == 1) {
                        intent = new Intent(adapter.activity, BillDetailActivity.class);
                        intent.putExtra("id", notice.noticeid);
                    } else if (notice.noticebehavior == 2) {
                        intent = new Intent(adapter.activity, LoanDetailActivity.class);
                        intent.putExtra("loanId", notice.loanid);
                    }
                    break;
                case 5:
                    intent = new Intent(adapter.activity, BillDetailActivity.class);
                    intent.putExtra("id", notice.noticeid);
                    break;
                case 6:
                    // Type 6 opens one of two loan lists depending on behavior and passes no
                    // extras.
                    if (notice.noticebehavior == 1) {
                        intent = new Intent(adapter.activity, LoanMyActivity.class);
                    } else if (notice.noticebehavior == 2) {
                        intent = new Intent(adapter.activity, LoanMyCreditActivity.class);
                    }
                    break;
                // Types 7 and 8 both open InformationActivity with the sender's fromuserid.
                case 7:
                    intent = new Intent(adapter.activity, InformationActivity.class);
                    intent.putExtra("id", notice.fromuserid);
                    break;
                case 8:
                    intent = new Intent(adapter.activity, InformationActivity.class);
                    intent.putExtra("id", notice.fromuserid);
                    break;
                case 9:
                    intent = new Intent(adapter.activity, BillDetailActivity.class);
                    intent.putExtra("id", notice.noticeid);
                    break;
            }
            if (intent != null) {
                adapter.activity.startActivity(intent);
            }
        }
    }
}
