/*
 * Lists the user's notices in a pull-to-refresh RecyclerView with paging and a selection mode for
 * marking notices read. onCreate can first start the screen a notice points at, chosen from the
 * noticeType and behavior extras. It then builds the list, shows the refresh spinner and requests
 * page pageNum. Refresh, load-more, edit-toggle and delete actions go to listener classes built
 * with this activity. Package-visible fields such as pageNum, editMode, selectedIds and
 * noticeAdapter are open to those classes. updateEditState has to follow each change of editMode
 * so the title action, bottom bar and refresh gesture stay in step.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.NoticeAdapter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.PreferenceUtil;
import com.sellavik.yaoqianshu.view.refresh.PullRefreshLayout;

import java.util.List;

/**
 * 公告列表
 */

public class NoticeActivity extends Activity {

    //编辑模式下显示的底部栏
    private View emptyView;

    //编辑按钮
    private View editButton;

    // 已选中的公告数量
    TextView countText;

    // 列表控件
    private RecyclerView noticeList;

    // 编辑切换
    private TextView editToggleText;

    //刷新布局
    PullRefreshLayout refreshLayout;

    boolean hasMore;

    //加载对话框
    Dialog loadingDialog;

    //页编号
    int pageNum;

    //当前是否是编辑模式
    boolean editMode;

    /**
     * Full URL of the most recent list request, rebuilt on each loadNotices call.
     */
    String lastRequest;

    //已选中的公告id
    List<Integer> selectedIds;

    /**
     * Created once in onCreate with this activity and the list; the back key switches its
     * selection mode off.
     */
    NoticeAdapter noticeAdapter;

    //加载错误回调
    private Response.ErrorListener errorCallback = new NoticeLoadErrorCallback(this);

    //列表加载回调
    private Response.Listener<ApiResponses> responseCallback = new NoticeListCallback(this);

    /**
     * The routed screen is started before the list is built, so this activity still loads
     * underneath it and Back from the target returns to the notice list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        String noticeType = getIntent().getStringExtra("noticeType");
        if (!TextUtils.isEmpty(noticeType)) {
            Intent intent = null;
            // noticeType is parsed as an int, so it must be numeric. Types 1, 4 and 6 also read
            // behavior and call equals on it, so they expect that extra. A behavior with no
            // matching branch leaves intent null. For example, type 4 with behavior "2" opens
            // LoanDetailActivity with the id as loanId, while type 3, 5 or 9 always opens
            // BillDetailActivity.
            switch (Integer.parseInt(noticeType)) {
                case 1:
                    String behavior = getIntent().getStringExtra("behavior");
                    if (behavior.equals("1")) {
                        intent = new Intent(this, WebActivity.class);
                        intent.putExtra("type", 3);
                    }
                    break;
                case 2:
                    intent = new Intent(this, LoanMyDetailActivity.class);
                    intent.putExtra("loanId", getIntent().getStringExtra("id"));
                    break;
                case 3:
                case 5:
                case 9:
                    intent = new Intent(this, BillDetailActivity.class);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    break;
                case 4:
                    behavior = getIntent().getStringExtra("behavior");
                    if (behavior.equals("1")) {
                        intent = new Intent(this, BillDetailActivity.class);
                        intent.putExtra("id", getIntent().getStringExtra("id"));
                    } else if (behavior.equals("2")) {
                        intent = new Intent(this, LoanDetailActivity.class);
                        intent.putExtra("loanId", getIntent().getStringExtra("id"));
                    }
                    break;
                case 6:
                    behavior = getIntent().getStringExtra("behavior");
                    if (behavior.equals("1")) {
                        intent = new Intent(this, LoanMyActivity.class);
                    } else if (behavior.equals("2")) {
                        intent = new Intent(this, LoanMyCreditActivity.class);
                    }
                    break;
                case 7:
                case 8:
                    intent = new Intent(this, InformationActivity.class);
                    intent.putExtra("id", getIntent().getStringExtra("id"));
                    break;
                default:
                    break;
            }
            // Unknown types and unmatched behaviors start nothing; the notice list still opens.
            if (intent != null)
                startActivity(intent);
        }
        initViews();
        noticeList.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(this));
        // editMode is still false here, so this sets the normal title action, hides the bottom bar
        // and enables pull-to-refresh.
        updateEditState();
        noticeAdapter = new NoticeAdapter(this, noticeList);
        noticeList.setAdapter(noticeAdapter);
        //显示刷新状态
        refreshLayout.setRefreshing(true);
        // The selected count starts at 0; the format string is rendered through Html.fromHtml.
        countText.setText(Html.fromHtml(getString(R.string.text_selected_notice_count, 0)));
        // 加载公告列表
        loadNotices();
        // 刷新监听
        refreshLayout.setOnRefreshListener(new NoticeRefreshListener(this));
        // 加载更多监听
        noticeAdapter.setLoadMoreListener(new NoticeLoadMoreListener(this));
        //编辑监听
        editToggleText.setOnClickListener(new NoticeEditToggleListener(this));
        //删除监听
        editButton.setOnClickListener(new NoticeDeleteClickListener(this));
    }

    private void initViews() {
        // Besides binding views, this resets the stored unread counter noticeCount to 0 each time
        // the list opens.
        loadingDialog = DialogUtil.createDefaultDialog(this);
        // 清除未读数
        PreferenceUtil.putInt(this, "noticeCount", 0);
        ((TextView) findViewById(R.id.text_tip)).setText(R.string.label_my_notices);
        findViewById(R.id.img_tip_back).setOnClickListener(new NoticeBackListener(this));
        emptyView = findViewById(R.id.notice_empty_view);
        editButton = findViewById(R.id.row_edit_button);
        countText = (TextView) findViewById(R.id.text_selected_notice_count);
        editToggleText = (TextView) findViewById(R.id.text_tip_action);
        // The shared title bar's action text is made visible and used as the edit toggle.
        editToggleText.setVisibility(View.VISIBLE);
        noticeList = (RecyclerView) findViewById(R.id.list_notices);
        refreshLayout = (PullRefreshLayout) findViewById(R.id.refresh_layout);
    }

    // 更新编辑状态
    final void updateEditState() {
        // Entering edit mode stops any running refresh and disables pull-to-refresh, so the list
        // cannot reload while items are being selected. Leaving edit mode resets the
        // selected-count label to 0.
        if (editMode) {
            editToggleText.setText(R.string.btn_cancel);
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setRefreshing(false);
            refreshLayout.setEnabled(false);
        } else {
            editToggleText.setText(R.string.btn_edit);
            emptyView.setVisibility(View.GONE);
            refreshLayout.setEnabled(true);
            countText.setText(Html.fromHtml(getString(R.string.text_selected_notice_count, 0)));
        }
    }

    // 请求公告列表
    final void loadNotices() {
        // 公告列表
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.userid = Application.getUserId();
        // The page size is fixed at 25; for example, pageNum 2 sends pagenum "2" and pagesize
        // "25". The body is built once for the URL snapshot and again for the request itself.
        parameter.pagenum = String.valueOf(pageNum);
        parameter.pagesize = String.valueOf(25);
        api.name = "notice.common.list.get";
        api.params = parameter;
        lastRequest = AppConfig.buildApiUrl(0, ApiClient.buildRequestBody(1, api));
        // 请求
        if (pageNum == 0)
            ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api), responseCallback, errorCallback);
        else {
            // Only the first page (pageNum 0) uses plain sendRequest. Later pages use
            // sendRequestFlagged with false, and both go to the same list and error callbacks.
            ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), responseCallback, errorCallback);
        }
    }

    // 删除标记为已读
    final void markNoticesRead() {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.userid = Application.getUserId();
        // Sends the current selectedIds. The result is handled by NoticeDeleteCallback and
        // failures by the shared errorCallback.
        parameter.ids = selectedIds;
        api.name = "notice.common.item.post";
        api.params = parameter;
        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), new NoticeDeleteCallback(this), errorCallback);
    }

    /**
     * Exposes the selected-count label to other classes, such as the adapter and listeners that
     * receive this activity.
     */
    public TextView getCountText() {
        return countText;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode, Back only leaves edit mode: selection is turned off in the adapter, the UI
        // is reset and the event is consumed so the activity stays open. Otherwise the default
        // handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(editMode) {
                editMode = false;
                noticeAdapter.setSelectionMode(editMode);
                updateEditState();
                return  true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page name is the localized title string, so onResume and onPause must use
        // the same resource for start and end to pair up.
        AnalyticsAgent.onPageStart(getString(R.string.label_my_notices));
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd(getString(R.string.label_my_notices));
        AnalyticsAgent.onPause(this);
    }
}
