/*
 * Fills one creditor row per list position. BaseListAdapter takes the layout from getItemLayout
 * and hands a SparseViewHolder to bindView. bindView writes the name, the shortened organization
 * and duty texts, and starts an asynchronous avatar load through Universal Image Loader into the
 * recycled view.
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
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.entity.Creditor;

public class CreditorAdapter extends BaseListAdapter<Creditor> {

	public CreditorAdapter(Context context) {
		super(context);
	}

	@Override
	public int getItemLayout() {
		return R.layout.item_creditor_with_picture;
	}

	@Override
	public View bindView(int position, View convertView, SparseViewHolder holder) {
		Creditor creditor = (Creditor) getItem(position);
		TextView nameView = (TextView) holder.findView(R.id.item_user_realname);
		TextView organizationView = (TextView) holder.findView(R.id.item_organization);
		TextView dutyView = (TextView) holder.findView(R.id.item_duty);
		ImageView avatarView = (ImageView) holder.findView(R.id.item_user_avatar);

		nameView.setText(creditor.userrealname);
		organizationView.setText(MoneyFormatter.truncate(creditor.organization, 5));
		dutyView.setText(MoneyFormatter.truncate(creditor.organizationduty, 5));

		// One placeholder drawable covers loading, failure and an empty headimg, so a recycled row
		// shows the placeholder rather than the previous creditor's avatar while the new one
		// loads. RGB_565 drops alpha and uses half the memory per pixel of ARGB_8888.
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
			      .bitmapConfig(Bitmap.Config.RGB_565).showImageOnFail(R.drawable.img_bg_default_removable)
			      .showImageForEmptyUri(R.drawable.img_bg_default_removable).showImageOnLoading(R.drawable.img_bg_default_removable).build();
		ImageLoader.getInstance().displayImage(creditor.headimg, avatarView, options);
		return convertView;
	}
}
