/*
 * Builds the user center screen: a refreshable list whose header shows account details and buttons
 * that open deposit, withdrawal, card, loan, investment, history, settings and profile screens.
 * loadProfile sends one request holding two api calls, "user.profile.info.get" and
 * "user.visa.list.get", to UserInfoCallback or UserInfoErrorCallback. Loads run when the view is
 * created, on each resume with a stored user id, on every hidden-state change and on both list
 * gestures. onClick decides the deposit and withdraw paths from the user, bankList and
 * selectedBank fields, which this class never assigns itself.
 */
package com.sellavik.yaoqianshu.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.DepositActivity;
import com.sellavik.yaoqianshu.activity.EditInformationActivity;
import com.sellavik.yaoqianshu.activity.InvestMyActivity;
import com.sellavik.yaoqianshu.activity.LoanMyActivity;
import com.sellavik.yaoqianshu.activity.LoanMyCreditActivity;
import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.activity.ManagingBankCardActivity;
import com.sellavik.yaoqianshu.activity.MyInfoActivity;
import com.sellavik.yaoqianshu.activity.SettingActivity;
import com.sellavik.yaoqianshu.activity.TradeHistoryActivity;
import com.sellavik.yaoqianshu.activity.WithdrawCashActivity;
import com.sellavik.yaoqianshu.activity.WithdrawCashProgressActivity;
import com.sellavik.yaoqianshu.adapter.InvestRecordAdapter;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.entity.User;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserCenterFragment extends android.support.v4.app.Fragment implements View.OnClickListener {

    Dialog loadingDialog;

    /**
     * onClick reads these three fields: user for the profile extras and the zero-balance check,
     * bankList for the deposit path, and selectedBank for the withdraw path.
     */
    User user;
    List<Bank> bankList;
    Bank selectedBank;

    private XListView listView;

    /**
     * These header views are package-visible, so other classes in this package can reach them.
     */
    TextView nameView;
    TextView accountView;
    TextView phoneView;
    TextView withdrawView;
    TextView depositView;
    TextView investView;
    TextView loanView;
    TextView creditView;
    TextView historyView;
    ImageView avatarView;
    ImageView badgeView;

    private View profileRow;

    /**
     * Both callbacks are created once per fragment and shared by every loadProfile request.
     */
    private Response.Listener<ApiResponses> userInfoCallback = new UserInfoCallback(this);

    private Response.ErrorListener userInfoErrorCallback = new UserInfoErrorCallback(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);

        listView = (XListView) view.findViewById(R.id.list);

        // The header is inflated with a null parent, so it takes its layout params from the list
        // when added as a header.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_user_header, null);

        // bindViews creates loadingDialog, so it must run before the show() call below. It also
        // sets the host's title.
        bindViews(headerView);

        // The header is added before setAdapter, because older ListView versions require headers
        // to be added first.
        listView.addHeaderView(headerView);
        listView.setAdapter(new InvestRecordAdapter(getActivity()));
        // Load-more is switched off here. UserCenterRefreshListener reloads the whole profile for
        // either gesture, so no page state exists.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new UserCenterRefreshListener(this));
        loadingDialog.show();

        // onResume() also calls loadProfile when a user id exists, so first display can send this request
        // twice.
        loadProfile();

        headerView.findViewById(R.id.user_info).setOnClickListener(this);
        headerView.findViewById(R.id.user_withdraw_progress).setOnClickListener(this);
        headerView.findViewById(R.id.user_withdraw).setOnClickListener(this);
        headerView.findViewById(R.id.user_deposit).setOnClickListener(this);
        headerView.findViewById(R.id.user_credit).setOnClickListener(this);
        headerView.findViewById(R.id.user_history).setOnClickListener(this);
        headerView.findViewById(R.id.user_invest).setOnClickListener(this);
        headerView.findViewById(R.id.user_loan).setOnClickListener(this);
        headerView.findViewById(R.id.user_setting).setOnClickListener(this);
        headerView.findViewById(R.id.user_bank_card).setOnClickListener(this);

        profileRow.setOnClickListener(this);

        return view;
    }

    private void bindViews(View headerView) {
        loadingDialog = DialogUtil.createDefaultDialog((Context) getActivity());
        ((MainActivity) getActivity()).setTitleRes(R.string.title_user);

        nameView = (TextView) headerView.findViewById(R.id.user_name);
        accountView = (TextView) headerView.findViewById(R.id.user_account);
        phoneView = (TextView) headerView.findViewById(R.id.user_phone);
        badgeView = (ImageView) headerView.findViewById(R.id.user_badge);
        withdrawView = (TextView) headerView.findViewById(R.id.user_withdraw_text);
        depositView = (TextView) headerView.findViewById(R.id.user_deposit_text);
        investView = (TextView) headerView.findViewById(R.id.my_invest);
        loanView = (TextView) headerView.findViewById(R.id.my_loan);
        creditView = (TextView) headerView.findViewById(R.id.my_credit);
        historyView = (TextView) headerView.findViewById(R.id.trade_history);
        avatarView = (ImageView) headerView.findViewById(R.id.user_avatar);
        profileRow = headerView.findViewById(R.id.user_profile_row);
    }

    /**
     * Builds both api calls with the user id read fresh each time. This method does not check the
     * id itself: onResume checks it, but onCreateView, onHiddenChanged and the refresh listener
     * call it without a check.
     */
    final void loadProfile() {
        Api api = new Api();
        Parameter parameters = new Parameter();

        parameters.actiontype = String.valueOf(0);
        parameters.userid = Application.getUserId();
        api.params = parameters;
        // No version is set on this api, unlike api2, which uses AppConfig.apiVersion.
        api.name = "user.profile.info.get";

        Api api2 = new Api();
        Parameter parameters2 = new Parameter();

        parameters2.userid = Application.getUserId();
        List<Integer> statusList = new ArrayList<>();
        statusList.add(1);
        statusList.add(2);
        statusList.add(3);
        parameters2.statusarray = statusList;
        parameters2.sourcetype = String.valueOf(0);
        parameters2.querytype = String.valueOf(0);
        api2.version = AppConfig.apiVersion;
        api2.params = parameters2;
        api2.name = "user.visa.list.get";

        // Both calls travel in one request, so a single reply or error reaches the shared
        // callbacks.
        ApiClient.sendRequest(0, ApiClient.buildRequestBody(2, api, api2), userInfoCallback, userInfoErrorCallback);
    }


    @Override
    public void onClick(View v) {
        Intent intent;

        // Each header id opens its screen. The deposit and withdraw ids first check whether card
        // data is present.
        switch (v.getId()) {
            case R.id.user_profile_row:
                intent = new Intent(getActivity(), EditInformationActivity.class);
                // Without a loaded user, the editor opens with no extras. The address joins
                // province and city names with no separator; for example, "A" and "B" give "AB",
                // and a null part appears as the text null.
                if (user != null) {
                    intent.putExtra("address", user.provincename + user.cityname);
                    intent.putExtra("signature", user.shortdesc);
                    intent.putExtra("avatar", user.headimg);
                    intent.putExtra("nickname", user.nickname);
                }
                startActivity(intent);
                break;
            case R.id.user_deposit:
                // A missing or empty bankList shows a confirm dialog that offers to bind a card.
                // Each button listener gets this fragment and the dialog.
                if (bankList == null || bankList.size() == 0) {
                    View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm, null);
                    Dialog dialog = new Dialog(getActivity(), R.style.InformationDialog);

                    dialog.setContentView(dialogView);
                    ((TextView) dialogView.findViewById(R.id.dialog_title)).setText(R.string.dialog_message_bank_card_bind);

                    TextView confirmButton = (TextView) dialogView.findViewById(R.id.dialog_confirm);
                    TextView cancelButton = (TextView) dialogView.findViewById(R.id.dialog_cancel);

                    confirmButton.setText(R.string.action_bind);
                    confirmButton.setTextColor(getResources().getColor(R.color.deep_red));
                    confirmButton.setOnClickListener(new ConfirmBankCardClickListener(this, dialog));
                    cancelButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
                    dialog.show();
                } else if (TextUtils.isEmpty(Application.getUser().visaid)) {
                    intent = new Intent(getActivity(), DepositActivity.class);
                    intent.putExtra("banks", (Serializable) bankList);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), DepositActivity.class));
                }
                break;
            case R.id.user_withdraw:
                // Withdrawal needs a selected card. Without one, the bind dialog is shown, wired
                // to the withdraw listeners.
                if (selectedBank == null) {
                    View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm, null);
                    Dialog dialog = new Dialog(getActivity(), R.style.InformationDialog);

                    dialog.setContentView(dialogView);
                    ((TextView) dialogView.findViewById(R.id.dialog_title)).setText(R.string.dialog_message_withdraw_bank_card_bind);

                    TextView confirmButton = (TextView) dialogView.findViewById(R.id.dialog_confirm);
                    TextView cancelButton = (TextView) dialogView.findViewById(R.id.dialog_cancel);

                    confirmButton.setText(R.string.action_bind);
                    confirmButton.setTextColor(getResources().getColor(R.color.deep_red));
                    confirmButton.setOnClickListener(new WithdrawConfirmBankCardClickListener(this, dialog));
                    cancelButton.setOnClickListener(new WithdrawDismissDialogClickListener(this, dialog));
                    dialog.show();
                } else {
                    // A balance of exactly 0.0 stops here with a toast. Any other value opens the
                    // withdraw screen with the selected card.
                    if (user.accountval == 0.0) {
                        Application.showShortToast(R.string.modal_toast_zero_withdraw_amount);
                        return;
                    }
                    intent = new Intent(getActivity(), WithdrawCashActivity.class);
                    intent.putExtra("bank", selectedBank);
                    startActivity(intent);
                }
                break;
            case R.id.user_withdraw_progress:
                startActivity(new Intent(getActivity(), WithdrawCashProgressActivity.class));
                break;
            case R.id.user_bank_card:
                startActivity(new Intent(getActivity(), ManagingBankCardActivity.class));
                break;
            case R.id.user_loan:
                startActivity(new Intent(getActivity(), LoanMyActivity.class));
                break;
            case R.id.user_credit:
                startActivity(new Intent(getActivity(), LoanMyCreditActivity.class));
                break;
            case R.id.user_invest:
                startActivity(new Intent(getActivity(), InvestMyActivity.class));
                break;
            case R.id.user_history:
                startActivity(new Intent(getActivity(), TradeHistoryActivity.class));
                break;
            case R.id.user_info:
                startActivity(new Intent(getActivity(), MyInfoActivity.class));
                break;
            case R.id.user_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        loadProfile();
        ((MainActivity) getActivity()).setTitleRes(R.string.title_user);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with AnalyticsAgent.onPageEnd in onPause(), using the same title label.
        com.analytics.agent.AnalyticsAgent.onPageStart(getString(R.string.title_user));
        if (!TextUtils.isEmpty(Application.getUserId())) {
            loadProfile();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd(getString(R.string.title_user));
    }

}
