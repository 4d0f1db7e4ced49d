/*
 * Hosts the main screen: four fragment tabs under a shared title bar that has a drop-down menu and
 * a notice button. onCreate starts or stops push for the current user, builds the tabs and then
 * acts on the launch intent's "type" extra. onNewIntent repeats that last step for later intents.
 * Each onResume refreshes the notice badge. For a logged-in user it also batches home-data and
 * red-packet requests, checks for an app update when the "update" preference allows it, and
 * reports a pending red-packet share. Server replies come back through the Main* callback classes,
 * which call back into updateNoticeBadge, showUpdateDialog and the other package-visible members.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.igexin.sdk.PushManager;
import com.sellavik.yaoqianshu.R;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.entity.Update;
import com.sellavik.yaoqianshu.fragment.FriendFragment;
import com.sellavik.yaoqianshu.fragment.InvestFragment;
import com.sellavik.yaoqianshu.fragment.LoanApplyFragment;
import com.sellavik.yaoqianshu.fragment.UserCenterFragment;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.util.PreferenceUtil;
import android.support.v4.app.FragmentTabHost;
import com.sellavik.yaoqianshu.wxapi.WXEntryActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends FragmentActivity implements OnClickListener {
	private FragmentTabHost tabHost;

	private PopupWindow menuPopup;
	/**
	 * Holds the time of the last back press that showed the exit toast. It starts at 0, so the
	 * first back press always shows the toast.
	 */
	private long lastBackPressTime;
	private View guideItem, tabBadge;
	private View searchItem, switchTabItem, updateView;
	private View menuButton, noticeButton, noticeBadge;
	private TextView titleText;
	Dialog updateDialog;
	private int noticeCount, requestCount;

	/**
	 * Holds the "type" extra, which is 0 when absent. handleLaunchIntent acts only on 2, 4, 5, 6
	 * and 7.
	 */
	private int launchType;
	private Loan loan;

	/**
	 * Receives the combined three-API response that loadHomeData sends.
	 */
	private Response.Listener<ApiResponses> apiCallback = new MainInitCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Push is enabled only for a logged-in user whose "notice" preference is on (default
		// true). The service is initialized only when it has no client id yet, and the alias is
		// bound to the user's p2paccount. In every other case push is turned off.
		if (Application.getUser() != null) {
			if (PreferenceUtil.getBoolean(this, "notice", true)) {
				String clientid = PushManager.getInstance().getClientid(this);
				if (TextUtils.isEmpty(clientid)) {
					PushManager.getInstance().initialize(this);
				}
				PushManager.getInstance().bindAlias(this, Application.getUser().p2paccount);
				PushManager.getInstance().turnOnPush(this);
			} else {
				PushManager.getInstance().turnOffPush(this);
			}
		} else {
			PushManager.getInstance().turnOffPush(this);
		}

		// initViews must run before the setOnClickListener calls below, because it assigns
		// menuButton, noticeButton and the menu items.
		initViews();
		launchType = getIntent().getIntExtra("type", 0);

		tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

		// Tab order fixes the indices used elsewhere: 1 is LoanApplyFragment (the menu item and
		// launch type 7), 2 is FriendFragment (tabBadge), and 3 is UserCenterFragment (launch type
		// 5).
		tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator(createTabView(R.drawable.tab_investment, R.string.tab_turn_to_invest)), InvestFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator(createTabView(R.drawable.tab_i_want_loan, R.string.tab_i_want_loan)), LoanApplyFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("tab3").setIndicator(createTabView(R.drawable.tab_find_fried, R.string.tab_find_fried)), FriendFragment.class, null);
		tabHost.addTab(tabHost.newTabSpec("tab4").setIndicator(createTabView(R.drawable.tab_user_center, R.string.tab_user_center)), UserCenterFragment.class, null);

		menuButton.setOnClickListener(this);
		noticeButton.setOnClickListener(this);
		searchItem.setOnClickListener(this);
		switchTabItem.setOnClickListener(this);
		guideItem.setOnClickListener(this);

		// The badge is looked up inside the third tab's indicator view, the tab_item layout
		// inflated by createTabView.
		tabBadge = tabHost.getTabWidget().getChildTabViewAt(2).findViewById(R.id.badge);

		// This runs after the tabs are added, because some launch types call setCurrentTab.
		handleLaunchIntent();
	}

	private void initViews() {
		menuButton = findViewById(R.id.menu);
		noticeButton = findViewById(R.id.notice);
		titleText = (TextView) findViewById(R.id.title);
		noticeBadge = findViewById(R.id.notice_badge);

		// The menu is a popup anchored under the menu button. A background drawable combined with
		// outside-touchable and focusable lets a touch outside the popup dismiss it.
		View menuView = LayoutInflater.from(this).inflate(R.layout.menu, null);
		menuPopup = new PopupWindow(menuView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		menuPopup.setBackgroundDrawable(new ColorDrawable());
		menuPopup.setOutsideTouchable(true);
		menuPopup.setFocusable(true);

		updateView = LayoutInflater.from(this).inflate(R.layout.update, null);
		updateDialog = new Dialog(this, R.style.Updialog);
		updateDialog.setContentView(updateView);
		// The update dialog is not cancelable, so only the buttons wired in showUpdateDialog can
		// close it.
		updateDialog.setCancelable(false);

		// The menu items belong to the popup's inflated view, not to the activity layout, so they
		// must be found through menuView.
		switchTabItem = menuView.findViewById(R.id.i_want_loan);
		searchItem = menuView.findViewById(R.id.find_some_one);
		guideItem = menuView.findViewById(R.id.new_guide);

		// The shared title bar hides its back button on this screen and shows the notice button
		// instead.
		findViewById(R.id.back).setVisibility(View.GONE);
		noticeButton.setVisibility(View.VISIBLE);
	}

	private View createTabView(int imgRes, int textRes) {
		View bottomView = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
		((ImageView) bottomView.findViewById(R.id.img)).setImageResource(imgRes);
		((TextView) bottomView.findViewById(R.id.title)).setText(textRes);
		return bottomView;
	}

	public void setTitleRes(int resID) {
		titleText.setText(resID);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.menu:
			if (menuPopup.isShowing()) {
				menuPopup.dismiss();
			} else {
				// The popup drops below the menu button, shifted horizontally by the menu_offset
				// dimension. A second click on the button dismisses it.
				menuPopup.showAsDropDown(v, getResources().getDimensionPixelSize(R.dimen.menu_offset), 0);
			}
			break;
		case R.id.notice:
			startActivity(new Intent(this, NoticeActivity.class));
			break;
		case R.id.find_some_one:
			// Each menu item dismisses the popup before acting, so it is not left showing over the
			// next screen or tab.
			menuPopup.dismiss();
			startActivity(new Intent(this, SearchActivity.class));
			break;
		case R.id.i_want_loan:
			menuPopup.dismiss();
			tabHost.setCurrentTab(1);
			break;
		case R.id.new_guide:
			menuPopup.dismiss();
			startActivity(new Intent(this, GuideActivity.class));
			break;

		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes handleLaunchIntent read the new extras rather than
		// those of the intent that first created the activity.
		setIntent(intent);
		launchType = getIntent().getIntExtra("type", 0);
		handleLaunchIntent();
	}

	/**
	 * Batches three calls into one request: notice reminders since the stored "updateTime", the
	 * user profile with actiontype "0", and the system configuration with no parameters. The count
	 * passed to buildRequestBody matches the three Api objects.
	 */
	private void loadHomeData() {
		Api notice = new Api();
		Parameter params = new Parameter();
		params.userid = Application.getUserId();
		params.timestamp = PreferenceUtil.getString(this, "updateTime");

		notice.params = params;
		notice.name = "notice.update.remind.get";

		Api user = new Api();
		Parameter params1 = new Parameter();
		params1.actiontype = String.valueOf(0);
		params1.userid = Application.getUserId();
		user.params = params1;
		user.name = "user.profile.info.get";

		Api system = new Api();
		system.name = "system.configure.info.get";

		ApiClient.sendRequest(0, ApiClient.buildRequestBody(3, notice, user, system), apiCallback, null);
	}

	/**
	 * Fetches the user's red-packet trigger. When isTrigger is 1, MainDialogCallback stores the
	 * triggerId under "shareId" and opens DialogActivity.
	 */
	private void loadRedInfo() {
		Api api = new Api();
		Parameter params = new Parameter();
		params.userid = Application.getUserId();
		api.params = params;
		api.name = "user.red.info.get";

		ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), new MainDialogCallback(this), null);
	}

	/**
	 * Reports a completed share for the trigger id stored under "shareId". No listeners are
	 * passed, so the reply is not handled here.
	 */
	private void postRedShare() {
		Api api = new Api();
		Parameter params = new Parameter();
		params.userid = Application.getUserId();
		params.triggerid = PreferenceUtil.getString(this, "shareId");
		api.params = params;
		api.name = "user.red.item.post";

		// The trigger id is read into params synchronously above, before onResume clears "shareId"
		// right after this call.
		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), null, null);
	}

	/**
	 * Shows the update dialog when the server's isupdate is nonzero (MainUpdateCallback).
	 */
	private void checkAppUpdate() {
		Api api = new Api();
		Parameter params = new Parameter();
		api.params = params;
		api.name = "system.appupdate.check.get";

		ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api), new MainUpdateCallback(this), null);
	}

	public void setLoan(Loan loan) {
		this.loan = loan;
	}

	/**
	 * Any positive count shows the badge; zero or a negative count hides it.
	 */
	final void updateNoticeBadge(int count) {
		if (count > 0) {
			noticeBadge.setVisibility(View.VISIBLE);
		} else {
			noticeBadge.setVisibility(View.GONE);
		}
	}

	/**
	 * The agreementShown flag is checked before the launch type. When it is set, the flag is
	 * reset, the push alias is unbound, the user is logged out and the welcome screen opens. The
	 * return then skips the type handling. Both logout paths dereference the current user, so a
	 * user must be logged in when they run.
	 */
	private void handleLaunchIntent() {
		if (AppConfig.agreementShown) {
			AppConfig.agreementShown = false;
			PushManager.getInstance().unBindAlias(this, Application.getUser().p2paccount, true);
			PushManager.getInstance().turnOffPush(this);
			Application.logout();
			super.onBackPressed();
			startActivity(new Intent(this, WelcomeActivity.class));
			return;
		}
		// Type 2 logs out like the agreement path, opens WXEntryActivity and finishes this
		// activity.
		if (launchType == 2) {
			PushManager.getInstance().unBindAlias(this, Application.getUser().p2paccount, true);
			PushManager.getInstance().turnOffPush(this);
			Application.logout();
			startActivity(new Intent(this, WXEntryActivity.class));
			finish();
		} else if (launchType == 4) {
			loan = (Loan) getIntent().getSerializableExtra("loan");
			Intent intent = new Intent(this, LoanMyDetailActivity.class);
			intent.putExtra("loan", loan);
			startActivity(intent);
		} else if (launchType == 5) {
			tabHost.setCurrentTab(3);
		} else if (launchType == 6) {
			// Type 6 forwards the notice extras only when "notice_type" is non-empty, renaming
			// that key to "noticeType" for NoticeActivity.
			if (!TextUtils.isEmpty(getIntent().getStringExtra("notice_type"))) {
				Intent intent = new Intent(this, NoticeActivity.class);
				intent.putExtra("noticeType", getIntent().getStringExtra("notice_type"));
				intent.putExtra("behavior", getIntent().getStringExtra("behavior"));
				intent.putExtra("id", getIntent().getStringExtra("id"));
				startActivity(intent);
			}
		} else if (launchType == 7) {
			loan = (Loan) getIntent().getSerializableExtra("loan");
			tabHost.setCurrentTab(1);
			// 重新申请：复制这笔借款到发布借款单
			Intent intent = new Intent(this, ReleaseLoanActivity.class);
			intent.putExtra("loan", loan);
			intent.putExtra("type", 1);
			startActivity(intent);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// A back press shows the exit toast and consumes the event unless the previous toast was
		// under 2000 ms ago. For example, a toast at t=10000 followed by a press at 11500 (a gap
		// of 1500) lets super handle back, while a press at 13000 (a gap of 3000) only shows the
		// toast again. Other keys always go to super.
		if (keyCode == KeyEvent.KEYCODE_BACK && System.currentTimeMillis() - lastBackPressTime > 2000) {
			Application.showShortToast(R.string.press_back_to_exit);
			lastBackPressTime = System.currentTimeMillis();
			result = true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onResume(this);

		// The counts are re-read on every resume, so a badge count stored while this screen was
		// hidden appears when it returns.
		noticeCount = PreferenceUtil.getInt(this, "noticeCount");

		requestCount = PreferenceUtil.getInt(this, "requestCount");

		updateNoticeBadge(noticeCount);

		// Both user-specific requests are skipped when there is no user id.
		if (!TextUtils.isEmpty(Application.getUserId())) {
			loadHomeData();
			loadRedInfo();
		}

		// The update check repeats on every resume while the "update" preference is true, which is
		// its default.
		if (PreferenceUtil.getBoolean(this, "update", true)) {
			checkAppUpdate();
		}

		// The share is reported once: the flag and the stored "shareId" are cleared after
		// postRedShare has already read the id.
		if (AppConfig.shareSucceeded) {
			postRedShare();
			AppConfig.shareSucceeded = false;
			PreferenceUtil.putString(this, "shareId", null);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}

	/**
	 * Update type 1 hides the "next" button and its divider, leaving only the update button. Any
	 * other type lets "next" dismiss the dialog. Update opens AppConfig.appDownloadUrl with
	 * ACTION_VIEW.
	 */
	void showUpdateDialog(Update update) {
		((TextView) updateView.findViewById(R.id.title)).setText(R.string.update);
		// Builds a three-line message: version, file size and the server's update message.
		String mes = getString(R.string.update_version) + update.version + "\n" + getString(R.string.update_size) + update.update_filesize + "\n" + update.updatemessage;
		((TextView) updateView.findViewById(R.id.update_info)).setText(mes);
		if (update.updatetype == 1) {
			updateView.findViewById(R.id.next).setVisibility(View.GONE);
			updateView.findViewById(R.id.update_page_line).setVisibility(View.GONE);
		} else {
			updateView.findViewById(R.id.next).setOnClickListener(new MainUpdateDismissListener(this));
		}
		updateView.findViewById(R.id.update).setOnClickListener(new MainUpdateDownloadListener(this));
		updateDialog.show();
	}

}
