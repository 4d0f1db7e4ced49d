package com.sellavik.yaoqianshu.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.a.a.j;
import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bill;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

/**
 * Fills the bill detail screen from the first entry of the response.
 */
class BillDetailHandler implements ResponseCallback<ApiResponses> {
	final BillDetailActivity activity;

	BillDetailHandler(BillDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(ApiResponses response) {
		// Dismissed before any branch so the loading dialog closes on every outcome, relogin
		// included.
		activity.loadingDialog.dismiss();
		if (response.result == 1006) {
			DialogUtil.showReloginDialog(activity);
		} else {
			ApiResponse resp = response.resps.get(0);
			if (resp.result == 1000) {
				Bill bill = new j()
						.a(resp.resp, Bill.class);
				activity.orderText.setText(bill.noticetime);
				activity.timeText.setText(bill.orderno);
				activity.typeText.setText(MoneyFormatter.format((bill.val)));
				
				// Only status 0 shows status_no; any other value shows status_yes.
				if (bill.status == 0) {
					activity.noText.setText(R.string.status_no);
				} else {
					activity.noText.setText(R.string.status_yes);
				}

				// The name falls back from the sender's real name to the nickname, then to the
				// signed-in user's real name.
				if (!TextUtils.isEmpty(bill.fromuserrealname)) {
					activity.amountText.setText(bill.fromuserrealname);
				} else if (!TextUtils.isEmpty(bill.fromusernickname)) {
					activity.amountText.setText(bill.fromusernickname);
				} else {
					activity.amountText
							.setText(Application.getUser().userrealname);
				}

				// RGB_565 uses two bytes per pixel and has no alpha.
				d_2 displayOptions = new f_2()
						.a(true).b(true)
						.c(true)
						.a(Bitmap.Config.RGB_565)
						.a(R.drawable.ic_contact_picture)
						.b(R.drawable.ic_contact_picture).a();
				// The avatar uses the same fallback, but with neither URL set nothing is loaded
				// and the view keeps its current image.
				if (!TextUtils.isEmpty(bill.fromuserheadimg)) {
					g_2.a().a(
							bill.fromuserheadimg, activity.iconView,
							displayOptions);
				} else if (!TextUtils
						.isEmpty(Application.getUser().headimg)) {
					g_2.a().a(
							Application.getUser().headimg,
							activity.iconView, displayOptions);
				}
				activity.dateText.setText(bill.text);
			} else {
				Application.showMessage(resp.msg);
			}
		}
	}
}
