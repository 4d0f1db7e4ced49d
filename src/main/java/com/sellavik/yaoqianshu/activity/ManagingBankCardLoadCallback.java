/*
 * Handles the reply that lists the user's bank cards on the card management screen. On success it
 * reads the "visas" array. An empty list shows only the unbind button; otherwise the header is
 * filled from the first card and the status text is set by its visastatus. A failed reply shows
 * the server message, and result 1006 opens the agreement dialog.
 */
package com.sellavik.yaoqianshu.activity;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.ApiResponse;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;

import java.util.ArrayList;
import java.util.List;

class ManagingBankCardLoadCallback implements Response.Listener<ApiResponses> {
    final ManagingBankCardActivity activity;

    ManagingBankCardLoadCallback(ManagingBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(ApiResponses response) {
        if (response.result == 1006) {
            DialogUtil.showAgreementDialog(activity);
        } else {
            // The refresh spinner stops before the reply is inspected, for success and failure
            // alike; the 1006 branch skips this step.
            activity.refreshLayout.setRefreshing(false);
            ApiResponse resp = response.resps.get(0);
            if (resp.result == 1000) {
                Gson gson = new Gson();
                JsonObject json = (JsonObject) resp.resp;
                List<Bank> visas;
                // When isJsonNull() is true on the "visas" element, an empty list is used and no
                // deserialising is done.
                if (!json.has("visas") || json.get("visas").isJsonNull()) {
                    visas = new ArrayList<Bank>();
                } else {
                    visas = gson.fromJson(json.getAsJsonArray("visas"), new ManagingBankCardTypeToken(ManagingBankCardLoadCallback.this).getType());
                }

                // With no cards, the header, footer and back button are hidden, and selectedBank
                // keeps whatever it held before.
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
                    // Only the first card is shown, and it becomes selectedBank for the add and
                    // unbind listeners.
                    activity.selectedBank = visas.get(0);
                    ImageLoader.getInstance().displayImage(activity.selectedBank.bankimg, activity.bankLogo);
                    activity.bankNameText.setText(activity.selectedBank.bankname);
                    activity.cardNumberText.setText(activity.selectedBank.visacode);
                    activity.limitText.setText(MoneyFormatter.formatMoney(activity.selectedBank.qpaylimitvaleverytrans));
                    activity.tipText.setText(MoneyFormatter.formatMoney(activity.selectedBank.qpaylimitvaleveryday));
                    // Status 1 shows the text and makes it open the add-card screen. Status 2
                    // hides it and drops the listener. Status 3 shows it as an unclickable label.
                    // Any other value leaves the view as it was.
                    if (activity.selectedBank.visastatus == 1) {
                        activity.statusText.setVisibility(View.VISIBLE);
                        activity.statusText.setOnClickListener(new ManagingBankCardAddClickListener(ManagingBankCardLoadCallback.this));
                    } else if (activity.selectedBank.visastatus == 2) {
                        activity.statusText.setVisibility(View.GONE);
                        activity.statusText.setOnClickListener(null);
                    } else if (activity.selectedBank.visastatus == 3) {
                        // Only this branch changes the background, text and colour, and branches 1
                        // and 2 do not reset them, so this styling stays after a later reload.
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
