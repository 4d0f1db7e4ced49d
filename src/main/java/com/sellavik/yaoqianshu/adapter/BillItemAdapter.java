package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.Bill;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

/**
 * 账目列表适配器
 */
public class BillItemAdapter extends BaseListAdapter<Bill>{

    public BillItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.view_history_item;
    }

    @Override
    public View bindView(int position, View convertView, SparseViewHolder holder) {
        // 初始化组件
        TextView contentText = (TextView) holder.findView(R.id.content);
        TextView timeText = (TextView) holder.findView(R.id.time);
        TextView statusText = (TextView) holder.findView(R.id.status);
        ImageView userheadImg = (ImageView) holder.findView(R.id.userhead);

        // 数据绑定
        Bill bill = getItem(position);
        contentText.setText(bill.text);
        timeText.setText(MoneyFormatter.formatTime(bill.accounttime));
        // Only 0 counts as cost; every other actionstatus value shows as income.
        if (bill.actionstatus == 0) {
            statusText.setText(R.string.account_cost);
        } else {
            statusText.setText(R.string.account_income);
        }

        // Rows are reused, so reset to the default first. If neither head image URL is set, the
        // default stays instead of the previous row's picture.
        userheadImg.setImageResource(R.drawable.default_head);
        
        d_2 options = new f_2()
                .a(true)
                .b(true)
                .c(true)
                .a(Bitmap.Config.RGB_565)
                .c(R.drawable.default_head)
                .b(R.drawable.default_head)
                .a(R.drawable.default_head)
                .a();
        // Prefer the sender's head image and fall back to the current user's.
        if (!TextUtils.isEmpty(bill.fromuserheadimg)) {
            g_2.a().a(bill.fromuserheadimg, userheadImg, options);
        }else {
            if (!TextUtils.isEmpty(Application.getUser().headimg)) {
                g_2.a().a(Application.getUser().headimg, userheadImg, options);
            }
        }
        return convertView;
    }
}
