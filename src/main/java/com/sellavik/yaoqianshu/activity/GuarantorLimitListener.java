package com.sellavik.yaoqianshu.activity;

import com.sellavik.yaoqianshu.Listener.ActionListener;
import com.sellavik.yaoqianshu.R;

class GuarantorLimitListener implements ActionListener {

	private final GuarantorActivity activity;

	GuarantorLimitListener(GuarantorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		// Stays silent while guarantorCount is 0, which includes the time before the first list reply.
		if (activity.guarantorCount != 0) {
			Application.showCustomToast(activity.getString(R.string.prompt_guarantor_limited_format, activity.guarantorCount, activity.commonFriendCount));
		}
	}

}
