package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Creditor;

/**
 * 授信记录列表适配器
 */
public class CreditorRecordAdapter extends BaseListAdapter<Creditor> {

    public CreditorRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayout() {
        return R.layout.view_two_line_item;
    }

    /**
     * The title is the nickname followed by the credit_record string; the time is shown as stored,
     * without formatting.
     */
    @Override
    public View bindView(int position, View convertView, SparseViewHolder holder) {

        Creditor creditor = getItem(position);

        // 初始化组件
        TextView titleText = (TextView) holder.findView(R.id.creditor_userrealname);
        TextView timeText = (TextView) holder.findView(R.id.time);
        ImageView userheadImg = (ImageView) holder.findView(R.id.userhead);

        // 数据绑定
        titleText.setText(creditor.nickname + getContext().getString(R.string.credit_record));
        timeText.setText(creditor.time);
        d_2 options = new f_2()
                .a(true)
                .b(true)
                .c(true)
                .a(Bitmap.Config.RGB_565)
                .c(R.drawable.default_head)
                .b(R.drawable.default_head)
                .a(R.drawable.default_head)
                .a();
        g_2.a().a(creditor.headimg, userheadImg, options);
        return convertView;
    }
}
