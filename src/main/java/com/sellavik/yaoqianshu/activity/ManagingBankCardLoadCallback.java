package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.a.a.j;
import com.a.a.y;
import com.b.a.b.g_2;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.net.ResponseCallback;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the card screen from the list reply, showing only the first card.
 */
class ManagingBankCardLoadCallback implements ResponseCallback<ApiResponses> {
    final ManagingBankCardActivity activity;

    ManagingBankCardLoadCallback(ManagingBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        if (response.result == 1006) {
            DialogUtil.showReloginDialog(activity);
        } else {
            // Every reply except 1006 stops the refresh indicator.
            activity.refreshLayout.setRefreshing(false);
            ApiResponse resp = response.resps.get(0);
            if (resp.result == 1000) {
                j gson = new j();
                y json = (y) resp.resp;
                List<Bank> visas;
                // When j() is true on the "visas" element, an empty list is used and no
                // deserialising is done.
                if (json.a("visas").j()) {
                    visas = new ArrayList<Bank>();
                } else {
                    visas = gson.a(json.b("visas"), new ManagingBankCardTypeToken(ManagingBankCardLoadCallback.this).b());
                }

                // With no cards, the card views are hidden and unbindButton is shown.
                if (visas.size() == 0) {
                    activity.unbindButton.setVisibility(View.VISIBLE);
                    activity.footerView.setVisibility(View.GONE);
                    activity.headerView.setVisibility(View.GONE);
                    activity.backButton.setVisibility(View.GONE);
                } else {
                    activity.unbindButton.setVisibility(View.GONE);
                    activity.footerView.setVisibility(View.VISIBLE);
                    activity.headerView.setVisibility(View.VISIBLE);
                    activity.backButton.setVisibility(View.VISIBLE);
                    // Only the first card is shown. It becomes selectedBank, which the unbind and
                    // status clicks use later.
                    activity.selectedBank = visas.get(0);
                    g_2.a().a(activity.selectedBank.bankimg, activity.bankLogo);
                    activity.bankNameText.setText(activity.selectedBank.bankname);
                    activity.cardNumberText.setText(activity.selectedBank.visacode);
                    // Both limit fields are passed through MoneyFormatter before display.
                    activity.limitText.setText(MoneyFormatter.format(activity.selectedBank.qpaylimitvaleverytrans));
                    activity.tipText.setText(MoneyFormatter.format(activity.selectedBank.qpaylimitvaleveryday));
                    // Status 1 and 2 set only the visibility and the listener. The background,
                    // text and colour keep their previous values. Any other status leaves
                    // statusText unchanged.
                    if (activity.selectedBank.visastatus == 1) {
                        activity.statusText.setVisibility(View.VISIBLE);
                        // A click here opens AddBankCardActivity for this card.
                        activity.statusText.setOnClickListener(new ManagingBankCardAddClickListener(ManagingBankCardLoadCallback.this));
                    } else if (activity.selectedBank.visastatus == 2) {
                        activity.statusText.setVisibility(View.GONE);
                        activity.statusText.setOnClickListener(null);
                    } else if (activity.selectedBank.visastatus == 3) {
                        // Status 3 shows a fixed binding label on a transparent background, in the
                        // disabled colour, with no click action.
                        activity.statusText.setVisibility(View.VISIBLE);
                        activity.statusText.setBackgroundColor(activity.getResources().getColor(android.R.color.transparent));
                        activity.statusText.setText(R.string.card_binding_status);
                        activity.statusText.setTextColor(activity.getResources().getColor(R.color.color_white_disable));
                        activity.statusText.setOnClickListener(null);
                    }
                }
            } else {
                Application.showShortToast(resp.msg);
            }
        }
    }
}
