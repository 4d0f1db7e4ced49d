/*
 * Walks the user through adding a bank card on a ViewFlipper whose pages cover entering or
 * scanning a card number, sending it to the server, choosing a bank on a wheel, giving phone and
 * identity, checking an SMS code, and activating a card whose ID arrives in the launch intent.
 * Each step builds an Api request, sends it through ApiClient and hands the reply to a separate
 * callback class that receives this activity, while every failure goes to one shared error
 * listener. pageIndex mirrors the shown page so the back button and back key can step backwards.
 * Fields such as visaCode, bankCode, phone and orderNo carry values from one request to the next.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sellavik.yaoqianshu.Listener.BankCardTextWatcher;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.BankWheelAdapter;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.Bank;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.CountdownButton;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.view.wheel.WheelView;

import java.util.List;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends Activity implements View.OnClickListener {

	/**
	 * Defaults to "1" but onCreate always overwrites it with the intent's "visaId" extra, which
	 * may be null; a non-empty value switches the screen to activation.
	 */
	String visaId = "1"; // 卡ID
	private TextView bankHelpLink; // 帮助链接
	TextView bindButton, bindCodeCheckButton;
	private View idNumberRow;
	TextView confirmCodeButton, phoneCodeButton; // 确认验证码按钮，获取验证码的按钮
	TextView queryCardButton;
	TextView statusText;
	EditText cardNumberInput; // 银行卡号输入框
	EditText ocrCardNumberInput;
	private EditText phoneInput, idNumberInput, bindSmsCodeInput; // 手机号、身份证号、验证码输入框
	private EditText realNameEdit; // 姓名输入框
	private EditText smsCodeInput; // 短信验证码输入框
	private TextView rechargeLimitLink, cardHelpLink;
	private TextView addCardButton; // 添加银行卡按钮
	private ImageView scanBankCardButton, scanIdButton;
	WheelView bankWheel;
	BankWheelAdapter bankAdapter;
	Dialog bankPickerDialog; // 银行选择弹窗
	Dialog activateHelpDialog, bindHelpDialog; // 弹窗
	Dialog loadingDialog; // 加载弹窗
	ViewFlipper pageFlipper; // 翻页
	private Intent intent;
	private TableLayout idInfoTable;
	private TableRow realNameRow;
	private TextView realNameText;
	TextView titleView;
	TextView cardLabel;
	TextView bankNameView; // 银行选择按钮
	CountdownButton phoneCodeTimer; // 验证码倒计时
	CountdownButton activateCodeTimer; // 激活银行卡的倒计时
	private ListView bankListView;
	Bank selectedBank; // 当前选中的银行
	List<Bank> bankList; // 银行列表
	private String visaCode, bankCode, realName,
			validateCode; // 银行卡号，银行代码，真实姓名，验证码
	String phone; // 手机号码
	String idNumber; // 身份证号
	/**
	 * Back handling reads this: 0 and 3 close the activity, 1 steps back to 0, 2 steps back to 1,
	 * and any other value does nothing.
	 */
	int pageIndex = 0; // 当前页
	String activationValue;
	/**
	 * Both SMS code checks refuse to run while this is empty.
	 */
	String orderNo; // 添加银行卡时的订单号
	String actionReturn;
	/**
	 * One error listener shared by every request this activity sends.
	 */
	private Response.ErrorListener responseCallback = new AddBankCardFailureCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_bank_card);
		visaId = getIntent().getStringExtra("visaId");
		initViews();
		titleView.setText(R.string.bind_bank_card);
		// Built only after initViews, because the button views the timers drive are looked up
		// there.
		phoneCodeTimer = new CountdownButton(phoneCodeButton,
				getString(R.string.re_get_code), R.string.auth_code,
				getResources().getColor(R.color.white), getResources().getColor(
						R.color.button_blue), getResources().getColor(R.color.gray_dark),
				getResources().getColor(android.R.color.transparent));
		activateCodeTimer = new CountdownButton(activateButton,
				getString(R.string.re_get_code), R.string.auth_code,
				getResources().getColor(R.color.white), getResources().getColor(
						R.color.button_blue), getResources().getColor(R.color.gray_dark),
				getResources().getColor(android.R.color.transparent));
		cardNumberInput.addTextChangedListener(new CardNumberWatcher(this));
		ocrCardNumberInput.addTextChangedListener(new BankCardNumberWatcher(this));
		phoneInput.addTextChangedListener(new BankCardTextWatcher(phoneInput));
		scanBankCardButton.setOnClickListener(this);
		bankNameView.setOnClickListener(this);
		queryCardButton.setOnClickListener(this);
		bindButton.setOnClickListener(this);
		bindCodeCheckButton.setOnClickListener(this);
		confirmCodeButton.setOnClickListener(this);
		addCardButton.setOnClickListener(this);
		scanIdButton.setOnClickListener(this);
		cardHelpLink.setOnClickListener(this);
		rechargeLimitLink.setOnClickListener(this);
		bankHelpLink.setOnClickListener(this);
		// Replaces the finishing listener set on the same view in initViews, since a view keeps
		// only its latest click listener, so back taps go through the page-aware switch in
		// onClick.
		backButton.setOnClickListener(this);
		phoneCodeButton.setOnClickListener(this);
		activateButton.setOnClickListener(this);
		// A card ID in the intent means an existing card is being activated: load its details and
		// jump straight to page 3 instead of the entry pages.
		if (!TextUtils.isEmpty(visaId)) {
			loadingDialog.show();
			loadVisaInfo(false);
			pageFlipper.setDisplayedChild(3);
			pageIndex = 3;
			titleView.setText(R.string.active_card);
		}
	}

	private void initViews() {
		// Runs first and already sends the bank list request, so the list can arrive while the
		// rest of the layout is wired.
		createBankPickerDialog();
		findViewById(R.id.back_btn).setOnClickListener(
				new AddBankCardFinishListener(this));
		loadingDialog = DialogUtil.createDefaultDialog((Context) this);
		realNameRow = (TableRow) findViewById(R.id.real_name_row);
		titleView = (TextView) findViewById(R.id.tv_page_title);
		realNameText = (TextView) findViewById(R.id.tv_real_name);
		cardNumberInput = (EditText) findViewById(R.id.et_card_code);
		ocrCardNumberInput = (EditText) findViewById(R.id.et_ocr_card_code);
		bankNameView = (TextView) findViewById(R.id.tv_bank_name);
		rechargeLimitLink = (TextView) findViewById(R.id.recharge_limit_link);
		cardHelpLink = (TextView) findViewById(R.id.card_help_link);
		scanBankCardButton = (ImageView) findViewById(R.id.scan_bank_card_btn);
		idNumberInput = (EditText) findViewById(R.id.et_id_number);
		cardLabel = (TextView) findViewById(R.id.bank_code_label);
		phoneInput = (EditText) findViewById(R.id.et_phone);
		scanIdButton = (ImageView) findViewById(R.id.scan_id_btn);
		statusText = (TextView) findViewById(R.id.tv_status);
		bindSmsCodeInput = (EditText) findViewById(R.id.et_bind_sms_code);
		phoneCodeButton = (TextView) findViewById(R.id.bind_sms_code_button);
		activateButton = (TextView) findViewById(R.id.tv_activate);
		bankHelpLink = (TextView) findViewById(R.id.bank_help_link);
		queryCardButton = (TextView) findViewById(R.id.tv_query);
		bindButton = (TextView) findViewById(R.id.bind_button);
		bindCodeCheckButton = (TextView) findViewById(R.id.bind_sms_check_button);
		confirmCodeButton = (TextView) findViewById(R.id.confirm_sms_btn);
		addCardButton = (TextView) findViewById(R.id.add_card_btn);
		pageFlipper = (ViewFlipper) findViewById(R.id.page_container);
		smsCodeInput = (EditText) findViewById(R.id.et_sms_code);
		realNameEdit = (EditText) findViewById(R.id.et_real_name);
		bankListView = (ListView) findViewById(R.id.bank_list);
		idNumberRow = findViewById(R.id.id_number_row);
		backButton = (TextView) findViewById(R.id.back_btn);
		// A stored ID number marks a verified user: the stored real name is shown and the ID info
		// table is hidden, so name and ID need not be typed; without it both rows are hidden.
		if (TextUtils.isEmpty(Application.getUser().idnumber)) {
			realNameRow.setVisibility(View.GONE);
			idNumberRow.setVisibility(View.GONE);
		} else {
			// 已实名认证
			realNameRow.setVisibility(View.VISIBLE);
			realNameText.setText(Application.getUser().userrealname);
			pageFlipper.setDisplayedChild(0);
			idInfoTable = (TableLayout) findViewById(R.id.id_info_table);
			idInfoTable.setVisibility(View.GONE);
		}
		// The two help dialogs share the one-button dialog_single layout and differ only in title,
		// message and close listener.
		View activateHelpView = LayoutInflater.from(this).inflate(
				R.layout.dialog_single, null);
		activateHelpDialog = new Dialog(this,
				R.style.Theme_Dialog_NoTitle_DimBackground);
		activateHelpDialog.setContentView(activateHelpView);
		TextView title = (TextView) activateHelpView
				.findViewById(R.id.tv_page_title);
		title.setText(R.string.help);
		TextView body = (TextView) activateHelpView.findViewById(R.id.content);
		body.setText(R.string.activate_help_message);
		activateHelpView.findViewById(R.id.positive_button).setOnClickListener(
				new AddBankCardDismissListener(this));
		View bindHelpView = LayoutInflater.from(this).inflate(
				R.layout.dialog_single, null);
		bindHelpDialog = new Dialog(this,
				R.style.Theme_Dialog_NoTitle_DimBackground);
		bindHelpDialog.setContentView(bindHelpView);
		TextView _title1 = (TextView) bindHelpView
				.findViewById(R.id.tv_page_title);
		_title1.setText(R.string.bind_card);
		TextView _body = (TextView) bindHelpView.findViewById(R.id.content);
		_body.setText(R.string.bind_help_message);
		bindHelpView.findViewById(R.id.positive_button).setOnClickListener(
				new AddBankCardCloseListener(this));
	}

	/** 激活提示弹窗 */
	final void showConfirmDialog() {
		View confirmView = LayoutInflater.from(this).inflate(
				R.layout.dialog_double, null);
		final Dialog confirmDialog = new Dialog(this,
				R.style.Theme_Dialog_NoTitle_DimBackground);
		confirmDialog.setContentView(confirmView);
		// Not cancelable, so the user has to pick one of the two buttons to close it.
		confirmDialog.setCancelable(false);
		// 隐藏标题
		confirmView.findViewById(R.id.title_layout).setVisibility(View.GONE);
		// 跳过按钮
		TextView btn1 = (TextView) confirmView
				.findViewById(R.id.positive_button);
		// 激活按钮
		TextView btn2 = (TextView) confirmView
				.findViewById(R.id.negative_button);
		TextView content = (TextView) confirmView.findViewById(R.id.content);
		content.setVisibility(View.VISIBLE);
		content.setText(R.string.confirm_skip_active);
		btn1.setTextColor(getResources().getColor(R.color.text_red));
		btn1.setText(R.string.skip);
		btn2.setText(R.string.activation_card);
		// The red positive button carries the skip action; the negative button carries the
		// activate label.
		btn1.setOnClickListener(new AddBankCardDialogCancelListener(this, confirmDialog));
		btn2.setOnClickListener(new DialogFinishListener(this, confirmDialog));
		confirmDialog.show();
	}

	private void createBankPickerDialog() {
		View pickerView = LayoutInflater.from(this).inflate(
				R.layout.bottom_dialog_bank_select, null);
		bankPickerDialog = new Dialog(this, R.style.Theme_Dialog_ActionSheet);
		bankPickerDialog.setContentView(pickerView);
		bankWheel = (WheelView) pickerView.findViewById(R.id.bank_wheel);
		loadBankList();
		// 确定按钮
		TextView positive = (TextView) pickerView
				.findViewById(R.id.positive_button);
		// 取消按钮
		TextView negative = (TextView) pickerView
				.findViewById(R.id.negative_button);
		positive.setText("确定");
		negative.setText("取消");
		positive.setOnClickListener(new BankSelectConfirmListener(this));
		negative.setOnClickListener(new BankSelectCancelListener(this));
	}

	/** 获取银行列表 */
	private void loadBankList() {
		Api api = new Api();
		Parameter p1 = new Parameter();
		p1.querytype = String.valueOf(0);

		api.params = p1;
		api.name = "paymentway.bank.list.get";

		ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api),
				new AddBankCardBanksHandler(this), responseCallback);
	}

	/** 实名验证 */
	private void verifyIdentity() {
		// Sends the typed real name and ID number with the logged-in user ID; realName and
		// idNumber must be set by the bind button handler first.
		Api api = new Api();
		Parameter p1 = new Parameter();
		p1.userid = Application.getUserId();
		p1.realname = realName;
		p1.idnumber = idNumber;

		api.params = p1;
		api.name = "user.info.identify.post";
		api.version = AppConfig.apiVersion;

		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api),
				new AddBankCardCallback(this), responseCallback);
	}

	/** 提交银行卡号并获取可绑定的银行列表 */
	private void queryGuestBank() {
		// Uses visaCode either stripped of spaces by the next-step handler or filled from a card
		// scan.
		Api api = new Api();
		Parameter p1 = new Parameter();
		p1.visacode = visaCode;

		api.params = p1;
		api.version = AppConfig.apiVersion;
		api.name = "user.visa.guestbank.get";

		ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api),
				new BankLoadCallback(this), responseCallback);
	}

	/**
	 * 验证手机收到的验证码
	 * 接口:paymentway.validatecode.check.post
	 */
	private void checkValidateCode() {
		// Same endpoint as requestValidateCode; only actiontype (1 here, 0 there) and the reply
		// handler differ. orderNo and validateCode must be set first, which the confirm button
		// handler checks.
		Api api = new Api();
		Parameter p1 = new Parameter();
		p1.orderno = orderNo;
		p1.validatecode = validateCode;
		p1.actiontype = String.valueOf(1);

		api.params = p1;
		api.name = "paymentway.validatecode.check.post";

		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api),
				new AddBankCardVerifyCallback(this), responseCallback);
	}

	/** 激活银行卡 */
	final void activateVisa() {
		// activationValue must be filled before this runs; visaId from the intent names the card.
		Api api = new Api();
		Parameter p1 = new Parameter();
		p1.value = activationValue;
		p1.userid = Application.getUserId();
		p1.visaid = visaId;

		api.params = p1;
		api.name = "user.visa.active.post";
		api.version = AppConfig.apiVersion;

		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api),
				new AddBankCardResponseCallback(this), responseCallback);
	}

	/**
	 * Looks the card up by visaId; the flag is handed to the reply handler unchanged.
	 */
	final void loadVisaInfo(boolean jumpToActivate) {
		Api api = new Api();
		Parameter p1 = new Parameter();
		p1.querytype = String.valueOf(0);
		p1.queryval = visaId;

		api.params = p1;
		api.version = AppConfig.apiVersion;
		api.name = "user.visa.info.get";

		ApiClient.sendRequestFlagged(0, false, ApiClient.buildRequestBody(1, api),
				new AddBankCardLimitCallback(this, jumpToActivate), responseCallback);
	}

	private void requestValidateCode() {
		Api api = new Api();
		Parameter p1 = new Parameter();
		p1.orderno = orderNo;
		p1.validatecode = validateCode;
		p1.actiontype = String.valueOf(0);

		api.params = p1;
		api.name = "paymentway.validatecode.check.post";

		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api),
				new AddBankCardCodeCheckCallback(this), responseCallback);
	}

	/** 绑定银行卡 */
	final void bindVisa(boolean isBind) {
		// Sends phone, card number and bank code; isBind goes to the reply handler so the first
		// bind and the resend-code button can share one request.
		Api api = new Api();
		Parameter p1 = new Parameter();
		p1.userid = Application.getUserId();
		p1.phone = phone;
		p1.visacode = visaCode;
		p1.bankcode = bankCode;

		api.params = p1;
		api.name = "user.visa.binding.post";
		api.version = AppConfig.apiVersion;

		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api),
				new AddBankCardSubmitCallback(this, isBind), responseCallback);
	}

	TextView activateButton;
	private TextView backButton;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recharge_limit_link:
			intent = new Intent(this, BankRechargelimitActivity.class);
			startActivity(intent);
			break;
		case R.id.card_help_link: // 查看帮助页面
			bindHelpDialog.show();
			break;
		case R.id.bank_help_link:
			activateHelpDialog.show();
			break;
		// 完成银行卡信息输入
		case R.id.tv_query: // 下一步
			// Every space is dropped, so a field showing "6222 0212 3456" is sent as
			// "622202123456".
			visaCode = cardNumberInput.getText().toString().replace(" ", "");
			if (TextUtils.isEmpty(visaCode)) {
				Application.showShortToast(R.string.hint_input_bank_code);
				break;
			}
			loadingDialog.show();
			// Disabled so a second tap cannot send the query again while it is pending.
			queryCardButton.setEnabled(false);
			queryGuestBank();
			break;
		// 显示银行选择框
		case R.id.tv_bank_name:
			bankPickerDialog.show();
			break;
		// 验证实名信息
		case R.id.bind_button:
			phone = phoneInput.getText().toString().replaceAll(" ", ""); // 去除手机号中的所有空格
			realName = realNameEdit.getText().toString().trim();
			idNumber = idNumberInput.getText().toString().trim();
			// Read from bankList at the wheel's current row, so the bank list must already be
			// loaded when this button is pressed.
			bankCode = bankList.get(bankWheel.getCurrentItem()).bankcode;
			if (TextUtils.isEmpty(phone)) {
				Application.showShortToast(R.string.hint_input_phone);
				break;
			} else if (!TextUtils.isEmpty(Application.getUser().idnumber)) {
				// 已实名认证，不需要验证姓名和身份证号
				loadingDialog.show();
				bindButton.setEnabled(false);
				bindVisa(true);
			} else {
				// Unverified users must give both name and ID, and go through verifyIdentity
				// instead of binding directly.
				if (TextUtils.isEmpty(realName)) {
					Application.showShortToast(R.string.hint_input_real_name);
					break;
				}
				if (TextUtils.isEmpty(idNumber)) {
					Application.showShortToast(R.string.hint_input_id_number);
					break;
				}
				loadingDialog.show();
				bindButton.setEnabled(false);
				verifyIdentity();
			}
			break;
		// 返回按钮
		case R.id.back_btn:
			switch (pageIndex) {
			case 0:
				finish();
				break;
			case 1:
				pageFlipper.showPrevious();
				pageIndex = 0;
				break;
			case 2:
				pageFlipper.showPrevious();
				pageIndex = 1;
				break;
			case 3:
				finish();
				break;
			default:
				break;
			}
			break;
		// 验证短信验证码
		case R.id.confirm_sms_btn:
			validateCode = smsCodeInput.getText().toString().trim();
			if (TextUtils.isEmpty(validateCode)) {
				Application.showShortToast(R.string.hint_input_validate_code);
				break;
			}
			if (TextUtils.isEmpty(orderNo)) {
				Application.showShortToast(R.string.unknow_error);
				break;
			}
			loadingDialog.show();
			// All code buttons are disabled together so neither check nor a resend can start while
			// this one is pending.
			bindCodeCheckButton.setEnabled(false);
			confirmCodeButton.setEnabled(false);
			phoneCodeButton.setEnabled(false);
			checkValidateCode();
			break;
		// 激活银行卡
		case R.id.tv_activate:
			loadingDialog.show();
			activateVisa();
			break;
		// 重新获取验证码
		case R.id.bind_sms_code_button:
			loadingDialog.show();
			// Asking for a new code repeats the bind request with isBind false.
			bindVisa(false);
			break;
		// 提交绑定
		case R.id.bind_sms_check_button:
			// Reads the code from the bind page's own field, unlike the confirm button which uses
			// smsCodeInput.
			validateCode = bindSmsCodeInput.getText().toString().trim();
			if (TextUtils.isEmpty(validateCode)) {
				Application.showShortToast(R.string.hint_input_validate_code);
				break;
			}
			if (TextUtils.isEmpty(orderNo)) {
				Application.showShortToast(R.string.order_no_empty);
				break;
			}
			loadingDialog.show();
			phoneCodeButton.setEnabled(false);
			bindCodeCheckButton.setEnabled(false);
			requestValidateCode();
			break;
		case R.id.add_card_btn:
			// 输入银行卡信息
			pageFlipper.setDisplayedChild(1);
			pageIndex = 1;
			break;
		// 扫描银行卡
		case R.id.scan_bank_card_btn:
			intent = new Intent(this, OCRActivity.class);
			// The extras tell OCRActivity what to scan; request code 2 routes its result to the
			// bank card branch of onActivityResult, and code 3 below to the ID card branch.
			intent.putExtra("typeId", "17");
			intent.putExtra("ComeAt", "2");
			startActivityForResult(intent, 2);
			break;
		// 扫描身份证
		case R.id.scan_id_btn:
			intent = new Intent(this, OCRActivity.class);
			intent.putExtra("typeId", "2");
			intent.putExtra("ComeAt", "1");
			startActivityForResult(intent, 3);
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event is handled, so holding the key does not skip several
		// pages; other keys fall through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			switch (pageIndex) {
			case 0:
				finish();
				break;
			case 1:
				pageFlipper.showPrevious();
				pageIndex = 0;
				break;
			case 2:
				pageFlipper.showPrevious();
				pageIndex = 1;
				break;
			case 3:
				finish();
				break;
			default:
				break;
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
		// A cancelled scan returns another result code and leaves the form unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 2: // 银行卡扫描
				// The scanned card is shown on page 4 with the number and bank name from the scan;
				// visaCode takes the field text as it stands, without the space stripping the
				// typed path uses.
				pageFlipper.setDisplayedChild(4);
				ocrCardNumberInput.setText(data.getStringExtra("ID"));
				bankNameView.setText(data.getStringExtra("name"));
				visaCode = ocrCardNumberInput.getText().toString();
				break;
			case 3: // 身份证扫描
				realNameEdit.setText(data.getStringExtra("name"));
				idNumberInput.setText(data.getStringExtra("ID"));
				break;
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the page index is kept across recreation.
		outState.putInt("page", pageIndex);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		pageIndex = savedInstanceState.getInt("page");
	}

	/** 设置界面统计 */
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name.
		com.analytics.agent.AnalyticsAgent.onPageStart("bindBank");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("bindBank");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
