/*
 * RecyclerView adapter for creditor profiles, built on LoadMoreAdapter. View type 0 gets a
 * progress footer for loading more. Every other type gets a creditor row with name, organization,
 * duty, formatted warranty value and an avatar loaded by Universal Image Loader. Tapping a row
 * opens that creditor's information screen through CreditorClickListener.
 */
package com.sellavik.yaoqianshu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.holder.CircleProgressViewHolder;
import com.sellavik.yaoqianshu.holder.TextImageViewHolder;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.entity.Creditor;

import java.util.List;

/**
 * 债权项目列表适配器
 */
public class CreditorRecyclerAdapter extends LoadMoreAdapter<Creditor> {

    public CreditorRecyclerAdapter(Context context, RecyclerView recyclerView, List<Creditor> items) {
        super(context, recyclerView, items);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;

        // 0:加载更多的进度
        if (viewType == 0) {
            // Inflating with the parent and false applies the parent's layout params without
            // attaching the view, since RecyclerView attaches it itself.
            view = LayoutInflater.from(getContext()).inflate(R.layout.footer_progress, parent, false);
            viewHolder = new CircleProgressViewHolder(view);
        } else {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_creditor_progress, parent, false);
            viewHolder = new TextImageViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer's four spinner colors are reapplied on every bind, and the bar is set visible
        // each time.
        if (holder instanceof CircleProgressViewHolder) {
            ((CircleProgressViewHolder) holder).progressBar.setColorSchemeColors(
                    Color.rgb(201, 52, 55),
                    Color.rgb(55, 91, 241),
                    Color.rgb(247, 210, 62),
                    Color.rgb(52, 163, 80)
            );

            ((CircleProgressViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
        } else {
            TextImageViewHolder viewHolder = (TextImageViewHolder) holder;
            Creditor creditor = getItem(position);

            // TextUtils.isEmpty covers both null and "", so a creditor without a real name falls
            // back to the nickname.
            if (TextUtils.isEmpty(creditor.userrealname)) {
                viewHolder.titleView.setText(creditor.nickname);
            } else {
                viewHolder.titleView.setText(creditor.userrealname);
            }

            viewHolder.timeView.setText(creditor.organizationname);
            viewHolder.amountView.setText(creditor.organizationduty);

            viewHolder.statusView.setText(MoneyFormatter.formatMoney(creditor.warrantyval));

            // One default icon covers loading, failure and a null or empty URL. RGB_565 decodes at
            // two bytes per pixel instead of four, and images are cached in memory and on disk.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .showImageOnFail(R.drawable.ic_default_icon).showImageForEmptyUri(R.drawable.ic_default_icon).showImageOnLoading(R.drawable.ic_default_icon)
                    .build();

            ImageLoader.getInstance().displayImage(creditor.headimg, viewHolder.iconView, options);

            // A new listener is set on every bind, so a recycled row opens the creditor it
            // currently shows.
            viewHolder.itemView.setOnClickListener(new CreditorClickListener(this, creditor));
        }
    }

}
