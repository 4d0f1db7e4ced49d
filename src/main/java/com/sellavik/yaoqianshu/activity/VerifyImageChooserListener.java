/*
 * Handles the image-source chooser: item 0 takes a photo through the activity, item 1 opens
 * CustomGalleryActivity for a result, and other indices do nothing.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.DialogInterface;
import android.content.Intent;

class VerifyImageChooserListener implements DialogInterface.OnClickListener {

    final VerifyNormalActivity activity;

    VerifyImageChooserListener(VerifyNormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                activity.takePhoto();
                break;
            case 1:
                Intent intent = new Intent(activity, CustomGalleryActivity.class);
                intent.putExtra("action", "luminous.ACTION_PICK");
                // The "action" extra and request code 2 travel with the gallery request; the
                // result comes back through the activity's onActivityResult.
                activity.startActivityForResult(intent, 2);
                break;
            default:
                break;
        }
    }
}
