/*
 * Binds account entries into history rows. Each row shows the entry's text, a short-formatted
 * time, a cost or income label and a head image. Rows use the history item layout, and the base
 * list adapter passes the row view and its holder to bindView.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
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
        timeText.setText(MoneyFormatter.formatDateShort(bill.accounttime));
        // An actionstatus of 0 is labelled as cost, and every other value is labelled as income,
        // not only 1.
        if (bill.actionstatus == 0) {
            statusText.setText(R.string.account_cost);
        } else {
            statusText.setText(R.string.account_income);
        }

        // The default head is set before any load, so it is what remains when neither image URL is
        // present.
        userheadImg.setImageResource(R.drawable.default_head);
        
        // Options are built per row. The default head stands in while loading, on failure and for
        // an empty URI, and RGB_565 uses half the bitmap memory of ARGB_8888.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(R.drawable.default_head)
                .showImageForEmptyUri(R.drawable.default_head)
                .showImageOnLoading(R.drawable.default_head)
                .build();
        // The sender's head image takes priority. Only when it is empty does the row fall back to
        // the head image of the user held by Application.
        if (!TextUtils.isEmpty(bill.fromuserheadimg)) {
            ImageLoader.getInstance().displayImage(bill.fromuserheadimg, userheadImg, options);
        }else {
            if (!TextUtils.isEmpty(Application.getUser().headimg)) {
                ImageLoader.getInstance().displayImage(Application.getUser().headimg, userheadImg, options);
            }
        }
        // The views found through the holder sit inside convertView, so returning it hands back
        // the bound row.
        return convertView;
    }
}
