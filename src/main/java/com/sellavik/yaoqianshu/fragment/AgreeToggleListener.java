/*
 * Flips agreeBox's selected state when the box itself is tapped, the same toggle the label
 * listener does.
 */
package com.sellavik.yaoqianshu.fragment;

import android.view.View;

class AgreeToggleListener implements View.OnClickListener {

    final LoanApplyFragment parent;

    AgreeToggleListener(LoanApplyFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.agreeBox.setSelected(!parent.agreeBox.isSelected());
    }
}
