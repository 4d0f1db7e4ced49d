/*
 * Shows one of three cards, chosen by the "type" argument: a title, a description, an icon and an
 * action button whose label and enabled state depend on the user level and a status value. Each
 * onResume with a stored user id sends "user.identify.progress.get". InfoProgressCallback stores
 * the returned status and calls refreshButtons, while InfoFailureHandler only closes the dialog.
 * Without a user id the card is drawn at once with status still -1. Clicks go to
 * InfoClickListener, which reads the same type and status fields.
 */
package com.sellavik.yaoqianshu.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;

public class InfoFragment extends android.support.v4.app.Fragment {

    /**
     * Card kind from the arguments: 0, 1 or 2. Any other value leaves the views as inflated in
     * refreshButtons and makes clicks do nothing.
     */
    int type;
    /**
     * Status from the last progress reply, where -1 means none has been applied yet. Status 0
     * shows the walkthrough label and disables the button at the levels that refreshButtons
     * checks.
     */
    int status = -1;
    Dialog loadingDialog;

    private TextView titleView;
    private TextView descriptionView;
    private TextView actionButton;
    private ImageView iconView;

    /**
     * Both callbacks are created once per fragment and reused for every progress request.
     */
    private Response.ErrorListener failureCallback = new InfoFailureHandler(this);
    private Response.Listener<ApiResponses> responseCallback = new InfoProgressCallback(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);

        bindViews(view);

        // The fragment must be created with an arguments Bundle. getInt returns 0 when "type" is
        // absent, which selects the first card.
        type = getArguments().getInt("type");
        // InfoProgressCallback or InfoFailureHandler closes this dialog when the progress request
        // ends; onResume() closes it when no user id is stored.
        loadingDialog.show();

        actionButton.setOnClickListener(new InfoClickListener(this));

        return view;
    }

    private void bindViews(View view) {
        // The dialog is created here so that onCreateView can show it and the later onResume or
        // callbacks can dismiss it.
        loadingDialog = DialogUtil.createDefaultDialog((Context) getActivity());
        titleView = (TextView) view.findViewById(R.id.info_title);
        descriptionView = (TextView) view.findViewById(R.id.info_desc);
        actionButton = (TextView) view.findViewById(R.id.info_action);
        iconView = (ImageView) view.findViewById(R.id.info_icon);
    }

    /**
     * Redraws the card from type, status and Application.getUserLevel(). It is called after each
     * successful progress reply and on resume when no user id exists. Each case enables the button
     * first, so a changed status can bring back a button that was disabled earlier.
     */
    final void refreshButtons() {
        switch (type) {
            case 0:
                actionButton.setEnabled(true);
                titleView.setText(R.string.app_phone);
                descriptionView.setText(R.string.app_phone_desc);
                actionButton.setText(R.string.action_update);
                iconView.setImageResource(R.drawable.ic_phone_large);
                break;
            case 1:
                actionButton.setEnabled(true);
                titleView.setText(R.string.app_info);
                descriptionView.setText(R.string.app_info_desc);
                // At level 0, status 0 shows the walkthrough label with the button disabled, and
                // any other status offers normal certification. Any non-zero level offers
                // modification.
                if (Application.getUserLevel() == 0) {
                    if (status == 0) {
                        actionButton.setText(R.string.action_walkthrough);
                        actionButton.setEnabled(false);
                    } else {
                        actionButton.setText(R.string.action_certify_normal);
                    }
                } else {
                    actionButton.setText(R.string.action_modify);
                }
                iconView.setImageResource(R.drawable.ic_info_large);
                break;
            case 2:
                actionButton.setEnabled(true);
                titleView.setText(R.string.app_vip);
                descriptionView.setText(R.string.app_vip_desc);
                // Levels 2 and 1 each disable the button when status is 0 and otherwise show their
                // own certification label. Any other level shows the gold label, and a click then
                // only gives a toast in InfoClickListener.
                if (Application.getUserLevel() == 2) {
                    if (status == 0) {
                        actionButton.setText(R.string.action_walkthrough);
                        actionButton.setEnabled(false);
                    } else {
                        actionButton.setText(R.string.action_certify_vip_dan);
                    }
                } else if (Application.getUserLevel() == 1) {
                    if (status == 0) {
                        actionButton.setText(R.string.action_walkthrough);
                        actionButton.setEnabled(false);
                    } else {
                        actionButton.setText(R.string.action_certify_vip_gold);
                    }
                } else {
                    actionButton.setText(R.string.action_certify_vip_gold);
                }
                iconView.setImageResource(R.drawable.ic_vip_large);
                break;
        }
    }

    /**
     * Builds a single api call for the stored user id at version 2.0. The reply goes to
     * responseCallback and a failure to failureCallback.
     */
    private void requestProgress() {
        Api api = new Api();
        Parameter parameters = new Parameter();

        parameters.userid = Application.getUserId();
        api.version = "2.0";
        api.name = "user.identify.progress.get";
        api.params = parameters;

        ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), responseCallback, failureCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same "InfoFragment" label.
        com.analytics.agent.AnalyticsAgent.onPageStart("InfoFragment");
        // Progress is fetched again on every onResume() call that has a non-empty user id, so status is
        // refreshed each time.
        if (!TextUtils.isEmpty(Application.getUserId())) {
            requestProgress();
        } else {
            loadingDialog.dismiss();
            refreshButtons();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd("InfoFragment");
    }
}
