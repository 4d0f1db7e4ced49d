/*
 * Handles the item picked in a dialog on ReleaseLoanActivity. Item 0 takes a photo through the
 * activity, item 1 opens the gallery picker, and any other index does nothing.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;
import android.content.Intent;

class ReleaseLoanPickerDialogListener implements DialogInterface.OnClickListener {
    final ReleaseLoanActivity activity;

    ReleaseLoanPickerDialogListener(ReleaseLoanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                activity.takePhoto();
                break;
            case 1:
                // The gallery is opened for multiple picks and is given the current attachment
                // count and a size of 9. Its result comes back with request code 2.
                Intent intent = new Intent(activity, CustomGalleryActivity.class);
                intent.putExtra("action", "luminous.ACTION_MULTIPLE_PICK");
                intent.putExtra("count", activity.attachments.size());
                intent.putExtra("size", 9);
                activity.startActivityForResult(intent, 2);
                break;
        }
    }
}
