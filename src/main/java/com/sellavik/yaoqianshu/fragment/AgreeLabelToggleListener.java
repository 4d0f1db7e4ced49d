/*
 * Lets a tap on the agreement label flip agreeBox's selected state, the flag that
 * validateAndSubmit requires before it submits.
 */
package com.sellavik.yaoqianshu.fragment;

import android.view.View;

class AgreeLabelToggleListener implements View.OnClickListener {

    final LoanApplyFragment parent;

    AgreeLabelToggleListener(LoanApplyFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.agreeBox.setSelected(!parent.agreeBox.isSelected());
    }
}
