/*
 * Returns the chosen amount h as "money", along with the activity's creditor, to the caller and
 * closes CreditTipActivity.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.view.View;

class CreditTipConfirmListener implements View.OnClickListener {
    final CreditTipActivity activity;

    CreditTipConfirmListener(CreditTipActivity creditTipActivity) {
        this.activity = creditTipActivity;
    }

    @Override
    public void onClick(View view) {
        // Disabled first so a second tap before finish() takes effect cannot set the result again.
        this.activity.nextButton.setEnabled(false);
        Intent intent = new Intent();
        intent.putExtra("money", this.activity.h);
        intent.putExtra("creditor", this.activity.creditor);
        // -1 is Activity.RESULT_OK.
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
