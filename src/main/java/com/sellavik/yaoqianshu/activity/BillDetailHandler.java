/*
 * Fills BillDetailActivity's views from a bill-detail response. The loading dialog closes first,
 * then a batch result of 1006 opens the agreement dialog. Otherwise, inner result 1000 is parsed
 * by Gson into a Bill whose fields go into the text views and the icon. Any other inner result is
 * shown as a toast.
 */
package com.sellavik.yaoqianshu.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bill;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

class BillDetailHandler implements Response.Listener<ApiResponses> {
	final BillDetailActivity activity;

	BillDetailHandler(BillDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses response) {
		// Dismissing before any branch means the dialog closes on every outcome, including the
		// agreement and error paths.
		activity.loadingDialog.dismiss();
		if (response.result == 1006) {
			DialogUtil.showAgreementDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				Bill bill = new Gson()
						.fromJson(resp.resp, Bill.class);
				activity.orderText.setText(bill.noticetime);
				activity.timeText.setText(bill.orderno);
				// The bill value is passed through MoneyFormatter before display.
				activity.typeText.setText(MoneyFormatter.formatMoney((bill.val)));
				
				// Only status 0 shows status_no; any other value, such as 1 or 2, shows
				// status_yes.
				if (bill.status == 0) {
					activity.noText.setText(R.string.status_no);
				} else {
					activity.noText.setText(R.string.status_yes);
				}

				// The name falls back in order: sender real name, then sender nickname, then the
				// current user's real name, so an empty sender gives the user's own name.
				if (!TextUtils.isEmpty(bill.fromuserrealname)) {
					activity.amountText.setText(bill.fromuserrealname);
				} else if (!TextUtils.isEmpty(bill.fromusernickname)) {
					activity.amountText.setText(bill.fromusernickname);
				} else {
					activity.amountText
							.setText(Application.getUser().userrealname);
				}

				// RGB_565 keeps two bytes per pixel without alpha, and the contact picture shows
				// both while loading and for an empty URI.
				DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
						.cacheInMemory(true).cacheOnDisk(true)
						.considerExifParams(true)
						.bitmapConfig(Bitmap.Config.RGB_565)
						.showImageOnLoading(R.drawable.ic_contact_picture)
						.showImageForEmptyUri(R.drawable.ic_contact_picture).build();
				// Sender head image first, else the current user's; if both are empty,
				// displayImage is not called and the icon view is left as it was.
				if (!TextUtils.isEmpty(bill.fromuserheadimg)) {
					ImageLoader.getInstance().displayImage(
							bill.fromuserheadimg, activity.iconView,
							displayOptions);
				} else if (!TextUtils
						.isEmpty(Application.getUser().headimg)) {
					ImageLoader.getInstance().displayImage(
							Application.getUser().headimg,
							activity.iconView, displayOptions);
				}
				activity.dateText.setText(bill.text);
			} else {
				Application.showShortToast(resp.msg);
			}
		}
	}
}
