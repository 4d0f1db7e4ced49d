package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.Listener.RefreshListener;

class GuarantorLoadMoreListener implements RefreshListener {

	private final GuarantorActivity activity;

	GuarantorLoadMoreListener(GuarantorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// hasMore is true only after a full page of 25 items arrived.
		if (activity.hasMore) {
			activity.adapter.addLoadingFooter();
			activity.pageNum++;
			activity.loadWarranties();
		}
	}
}
