/*
 * Pull-to-refresh handler that resets pageNum to 0 before loadWarranties(), so
 * GuarantorListCallback replaces the adapter's items instead of appending.
 */
package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.view.refresh.OnRefreshListener;

class GuarantorRefreshListener implements OnRefreshListener {

	private final GuarantorActivity activity;

	GuarantorRefreshListener(GuarantorActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onRefresh() {
		activity.pageNum = 0;
		activity.loadWarranties();
	}
}
