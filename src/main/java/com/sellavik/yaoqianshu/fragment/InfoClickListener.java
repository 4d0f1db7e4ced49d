/*
 * Decides where InfoFragment's action button leads, using the fragment's type, the stored user
 * level and the status that the last progress reply set. Type 0 opens PhoneActivity. Types 1 and 2
 * open VerifyNormalActivity or VerifyVipActivity with a "type" extra, open nothing when status is
 * 0 at the checked levels, or, for type 2 at other levels, only show a toast. These branches
 * follow the same level and status tests that InfoFragment.refreshButtons uses for the button
 * label.
 */
package com.sellavik.yaoqianshu.fragment;

import android.content.Intent;
import android.view.View;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.PhoneActivity;
import com.sellavik.yaoqianshu.activity.VerifyNormalActivity;
import com.sellavik.yaoqianshu.activity.VerifyVipActivity;

class InfoClickListener implements View.OnClickListener {

    final InfoFragment fragment;

    InfoClickListener(InfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;

        // Any type other than 0, 1 or 2 leaves intent null, so the click does nothing.
        switch (fragment.type) {
            case 0:
                intent = new Intent(fragment.getActivity(), PhoneActivity.class);
                break;
            case 1:
                // At level 0, status 0 opens nothing, which matches the disabled button. Status
                // -1, meaning no reply yet, or any other value opens plain verification without an
                // extra. Any non-zero level opens it with type 1.
                if (Application.getUserLevel() == 0) {
                    if (fragment.status != 0) {
                        intent = new Intent(fragment.getActivity(), VerifyNormalActivity.class);
                    }
                } else {
                    intent = new Intent(fragment.getActivity(), VerifyNormalActivity.class);
                    intent.putExtra("type", 1);
                }
                break;
            case 2:
                // Levels 2 and 1 open VIP verification with the level itself as the type extra,
                // unless status is 0. Any other level only shows a toast.
                if (Application.getUserLevel() == 2) {
                    if (fragment.status != 0) {
                        intent = new Intent(fragment.getActivity(), VerifyVipActivity.class);
                        intent.putExtra("type", 2);
                    }
                } else if (Application.getUserLevel() == 1) {
                    if (fragment.status != 0) {
                        intent = new Intent(fragment.getActivity(), VerifyVipActivity.class);
                        intent.putExtra("type", 1);
                    }
                } else {
                    Application.showShortToast(R.string.info_not_begined_vip_toast);
                }
                break;
        }
        if (intent != null) {
            fragment.startActivity(intent);
        }
    }
}
