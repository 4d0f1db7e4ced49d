/*
 * Friends tab. It shows the user's creditor list in an XListView under a header of navigation
 * buttons and counters. onCreateView builds the views, shows the loading dialog and requests the
 * first page of the list, whose result goes to CreditorListCallback and whose failures go to
 * CreditFailureHandler. Each onResume with a logged-in user also requests the profile for
 * UserCountCallback. Refreshing is handed to PageRefreshListener, and item taps to
 * CreditorItemClickListener.
 */
package com.sellavik.yaoqianshu.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.CreditAlreadyActivity;
import com.sellavik.yaoqianshu.activity.CreditAskActivity;
import com.sellavik.yaoqianshu.activity.CreditEachOtherActivity;
import com.sellavik.yaoqianshu.activity.CreditNotActivity;
import com.sellavik.yaoqianshu.activity.InviteActivity;
import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.activity.SearchActivity;
import com.sellavik.yaoqianshu.adapter.CreditorAdapter;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.PreferenceUtil;
import com.sellavik.yaoqianshu.view.XListView;

public class FriendFragment extends android.support.v4.app.Fragment implements View.OnClickListener {

    /**
     * Shared by every list page request; error handling is also reused by loadUserProfile.
     */
    private Response.Listener<ApiResponses> responseListener = new CreditorListCallback(this);
    private Response.ErrorListener errorListener = new CreditFailureHandler(this);

    private View headerView;
    XListView listView;

    private TextView requestCountText;
    private View requestCountBadge;
    TextView requestCountView;
    TextView pendingCountView;
    TextView alreadyCountView;
    TextView eachOtherCountView;

    Dialog loadingDialog;
    /**
     * Page number sent as pagenum. At 0, loadCreditList uses plain sendRequest; any other page
     * uses sendRequestFlagged with false.
     */
    int pageIndex = 0;

    CreditorAdapter adapter;

    //Override 底层方法
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend, container, false);
        // Inflated with no parent because the list itself takes it as a header view in the steps
        // below.
        headerView = inflater.inflate(R.layout.header_friend, null);
        // Must run before the listView calls below, since it assigns listView, the header widgets
        // and loadingDialog.
        initViews(view);

        adapter = new CreditorAdapter(getActivity());

        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        // Loading more pages at the bottom is turned off, so only the listener set next triggers
        // further loads.
        listView.setPullLoadEnable(false);
        listView.setXListViewListener(new PageRefreshListener(this));

        listView.setOnItemClickListener(new CreditorItemClickListener(this));

        // The count comes from stored preferences, not from the network. For example, 0 hides the
        // badge and 3 shows it with "3".
        int requestCount = PreferenceUtil.getInt(getActivity(), "requestCount");
        requestCountText.setText(String.valueOf(requestCount));
        if (requestCount > 0) {
            requestCountBadge.setVisibility(View.VISIBLE);
        } else {
            requestCountBadge.setVisibility(View.GONE);
        }

        // The dialog is shown before the first list request is sent.
        loadingDialog.show();
        loadCreditList();
        return view;
    }


    /**
     * Also creates loadingDialog and sets the title, so it must run before loadingDialog.show().
     * The object from getActivity() must be a MainActivity, or the cast throws.
     */
    private void initViews(final View view) {
        loadingDialog = DialogUtil.createDefaultDialog(getActivity());
        ((MainActivity) getActivity()).setTitleRes(R.string.bottom_menu_friend);
        listView = (XListView) view.findViewById(R.id.list_view);

        headerView.findViewById(R.id.btn_search).setOnClickListener(this);
        headerView.findViewById(R.id.btn_invite).setOnClickListener(this);
        headerView.findViewById(R.id.btn_request).setOnClickListener(this);
        headerView.findViewById(R.id.btn_pending).setOnClickListener(this);
        headerView.findViewById(R.id.btn_already).setOnClickListener(this);
        headerView.findViewById(R.id.btn_each_other).setOnClickListener(this);

        requestCountView = (TextView) headerView.findViewById(R.id.text_title);
        pendingCountView = (TextView) headerView.findViewById(R.id.text_pending_count);
        alreadyCountView = (TextView) headerView.findViewById(R.id.text_already_count);
        eachOtherCountView = (TextView) headerView.findViewById(R.id.text_each_other_count);

        requestCountText = (TextView) headerView.findViewById(R.id.tv_request_other);
        requestCountBadge = headerView.findViewById(R.id.layout_request);
    }


    /**
     * Asks for one page of 25 credit users with querytype 5, using the current pageIndex.
     */
    final void loadCreditList() {
        Api api = new Api();
        Parameter params = new Parameter();
        params.querytype = String.valueOf(5);
        params.pagenum = String.valueOf(pageIndex);
        params.pagesize = String.valueOf(25);
        api.params = params;
        api.name = "credit.user.list.get";

        if (pageIndex == 0) {
            ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), responseListener, errorListener);
        } else {
            ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), responseListener, errorListener);
        }
    }

    /**
     * Fetches the current user's profile; the result goes to UserCountCallback, while failures
     * share the list's error listener.
     */
    final void loadUserProfile() {
        Api api = new Api();
        Parameter params = new Parameter();
        params.actiontype = String.valueOf(0);
        params.userid = Application.getUserId();
        api.params = params;
        api.name = "user.profile.info.get";

        ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), new UserCountCallback(this), errorListener);
    }

    @Override
    public void onClick(View v) {
        // Each header button maps to one activity; the chosen one is started below.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.btn_request:
                intent = new Intent(getActivity(), CreditAskActivity.class);
                break;
            case R.id.btn_search:
                intent = new Intent(getActivity(), SearchActivity.class);
                break;
            case R.id.btn_pending:
                intent = new Intent(getActivity(), CreditNotActivity.class);
                break;
            case R.id.btn_already:
                intent = new Intent(getActivity(), CreditAlreadyActivity.class);
                break;
            case R.id.btn_each_other:
                intent = new Intent(getActivity(), CreditEachOtherActivity.class);
                break;
            case R.id.btn_invite:
                intent = new Intent(getActivity(), InviteActivity.class);
                break;
        }
        startActivity(intent);
    }


    // Override 底层方法
    @Override
    public void onHiddenChanged(boolean hidden) {
        // MainActivity's title is shared with the other tabs, so it is reset whenever this
        // fragment's hidden state changes.
        super.onHiddenChanged(hidden);
        ((MainActivity) getActivity()).setTitleRes(R.string.bottom_menu_friend);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same "friendFragment" tag is passed to AnalyticsAgent.onPageEnd in onPause(); keep the two strings
        // equal.
        com.analytics.agent.AnalyticsAgent.onPageStart("friendFragment");
        // The profile is requested only when a user id is stored, so a logged-out user sends no
        // profile request.
        if (!TextUtils.isEmpty(Application.getUserId())) {
            loadUserProfile();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must match the tag passed to onPageStart in onResume().
        com.analytics.agent.AnalyticsAgent.onPageEnd("friendFragment");
    }
}
