/*
 * Opens InformationActivity for the creditor tapped in FriendFragment's list, passing that
 * creditor's userid as the "id" extra.
 */
package com.sellavik.yaoqianshu.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sellavik.yaoqianshu.activity.InformationActivity;
import com.sellavik.yaoqianshu.entity.Creditor;

class CreditorItemClickListener implements AdapterView.OnItemClickListener {

    final FriendFragment fragment;

    CreditorItemClickListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // the first two rows are list headers
        if (position > 1) {
            Intent intent = new Intent(fragment.getActivity(), InformationActivity.class);

            // Adapter indexes are two less than list positions because of the headers. For
            // example, tapping list position 2 reads adapter item 0.
            intent.putExtra("id", ((Creditor) fragment.adapter.getItem(position - 2)).userid);
            fragment.startActivity(intent);
        }
    }
}
