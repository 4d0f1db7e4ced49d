/*
 * Shows credit records as two-line rows. Each title is the creditor's nickname followed by the
 * credit-record string, with the raw time string beneath it. A head image is loaded by
 * ImageLoader, with the default head as placeholder, failure and empty-URL image.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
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

    @Override
    public View bindView(int position, View convertView, SparseViewHolder holder) {

        Creditor creditor = getItem(position);

        // 初始化组件
        TextView titleText = (TextView) holder.findView(R.id.creditor_userrealname);
        TextView timeText = (TextView) holder.findView(R.id.time);
        ImageView userheadImg = (ImageView) holder.findView(R.id.userhead);

        // 数据绑定
        titleText.setText(creditor.nickname + getContext().getString(R.string.credit_record));
        // time is displayed exactly as received, with no date formatting.
        timeText.setText(creditor.time);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(R.drawable.default_head)
                .showImageForEmptyUri(R.drawable.default_head)
                .showImageOnLoading(R.drawable.default_head)
                .build();
        // Each bind starts a new load, and a null or empty headimg shows the default head.
        ImageLoader.getInstance().displayImage(creditor.headimg, userheadImg, options);
        return convertView;
    }
}
