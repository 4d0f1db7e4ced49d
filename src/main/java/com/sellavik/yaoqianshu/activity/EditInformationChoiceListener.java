/*
 * Dialog choice handler for EditInformationActivity: item 0 opens the camera, item 1 the gallery,
 * and any other index does nothing.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;

class EditInformationChoiceListener implements android.content.DialogInterface.OnClickListener {

	private final EditInformationActivity activity;

	EditInformationChoiceListener(EditInformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0:
				activity.openCamera();
				break;
			case 1:
				activity.openGallery();
				break;
		}
	}
}
