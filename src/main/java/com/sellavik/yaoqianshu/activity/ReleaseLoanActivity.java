/*
 * Drives a four-page loan application held in a ViewFlipper, with step holding the index of the
 * visible page. Each next button checks its page's inputs, copies them into both the fields and
 * the Loan, and advances. The back key and the left button step back one page, and on page 0 they
 * ask before leaving. The last page collects attachments from the camera (request 1) or a picker
 * (request 2), and submit either passes the local files to UploadTask or calls submitLoan at once.
 * A Loan passed in the intent prefills the form and triggers a fetch of its attachments.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.adapter.AttachmentAdapter;
import com.sellavik.yaoqianshu.net.UploadCallback;
import com.sellavik.yaoqianshu.net.UploadTask;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.util.MoneyFormatter;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Attachment;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.entity.LocalFile;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 发布借款单
 * 
 */
public class ReleaseLoanActivity extends Activity implements View.OnClickListener {
	Loan loan;
	private ViewFlipper flipper;
	private EditText titleInput, amountInput, rateInput, daysInput,
			purposeInput;
	private TextView titleText, limitText;

	private RadioGroup loanTypeGroup;
	private View firstNextButton, secondNextButton, thirdNextButton,
			rateLayout;

	private ListView attachmentList;

	AttachmentAdapter adapter;

	private View headerView, footerView;
	private TextView attachmentCountText;
	View submitButton, previewButton;

	public List<Attachment> uploadAttachments, attachments;
	Dialog loadingDialog;
	private String title, amount, purpose, rate, interestDays;
	int sourceType;

	/**
	 * Raise period in days. It starts at 3, the first page's radio group changes it, and that
	 * page copies it into loan.loandaycount.
	 */
	String loanDayCount = String.valueOf(3);
	private String loanTypeCode = String.valueOf(1);

	private String imagePath;

	/**
	 * 当前填写页
	 */
	private int step = 0;

	private Response.Listener<ApiResponses> submitCallback = new ReleaseLoanCallback(
			this);
	private Response.ErrorListener errorCallback = new ReleaseLoanErrorCallback(this);
	private UploadCallback uploadCallback = new ReleaseLoanUploadCallback(this);
	private Response.Listener<ApiResponses> attachmentListCallback = new ReleaseLoanAttachmentsCallback(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_release);

		initViews();
		// The same remainloanlimit is the upper bound in the first page's check, after the typed
		// amount is multiplied by 10000.
		limitText.setText(NumberFormat.getCurrencyInstance().format(
				Application.getUser().remainloanlimit));
		// A non-null loan means an existing order is being edited: the form is prefilled and its
		// loanid goes into both requests.
		loan = (Loan) getIntent().getSerializableExtra("loan");
		sourceType = getIntent().getIntExtra("type", 0);
		attachments = new ArrayList<Attachment>();
		titleText.setText(R.string.loan_list_apply);

		firstNextButton.setOnClickListener(this);
		secondNextButton.setOnClickListener(this);
		thirdNextButton.setOnClickListener(this);
		attachmentCountText.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		previewButton.setOnClickListener(this);
		findViewById(R.id.left).setOnClickListener(this);

		loanTypeGroup.setOnCheckedChangeListener(new ReleaseLoanTypeChangeListener(this));
		// This runs after the listener is registered, so the type starts as 0 and overrides the
		// field's initial 1.
		loanTypeCode = String.valueOf(0);

		adapter = new AttachmentAdapter(this);
		// Header and footer must be added before setAdapter; the footer carries the attachment
		// label and the submit and preview buttons.
		attachmentList.addHeaderView(headerView);
		attachmentList.addFooterView(footerView);
		attachmentList.setAdapter(adapter);

		if (loan != null) {
			fillForm();
			loadAttachments();
		} else {
			loan = new Loan();
		}

	}

	/**
	 * Header and footer views are inflated here, and their children are found on footerView, not
	 * through the activity's findViewById.
	 */
	private void initViews() {
		flipper = (ViewFlipper) findViewById(R.id.flipper);
		firstNextButton = findViewById(R.id.first_next);
		thirdNextButton = findViewById(R.id.third_next);
		secondNextButton = findViewById(R.id.second_next);
		loadingDialog = DialogUtil.createDefaultDialog(this);

		attachmentList = (ListView) findViewById(R.id.attactment_list);
		titleInput = (EditText) findViewById(R.id.edittext_title);
		amountInput = (EditText) findViewById(R.id.edittext_amount);
		rateInput = (EditText) findViewById(R.id.edittext_rate);
		daysInput = (EditText) findViewById(R.id.edittext_days);
		purposeInput = (EditText) findViewById(R.id.edittext_purpase);

		titleText = (TextView) findViewById(R.id.title);
		limitText = (TextView) findViewById(R.id.txt_limit);

		loanTypeGroup = (RadioGroup) findViewById(R.id.repay_methods);
		rateLayout = findViewById(R.id.percent);

		headerView = LayoutInflater.from(this).inflate(R.layout.list_top_tip,
				null);
		footerView = LayoutInflater.from(this).inflate(
				R.layout.list_footer_loan, null);

		attachmentCountText = (TextView) footerView
				.findViewById(R.id.txt_attachment);
		submitButton = footerView.findViewById(R.id.btn_submit);
		previewButton = footerView.findViewById(R.id.btn_preview);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// amount is not stored, but loan.loanmainval, inside the saved loan, already holds it.
		super.onSaveInstanceState(outState);
		// The page index, the loan and the values captured by the next buttons are stored here.
		outState.putInt("page", step);
		outState.putSerializable("loan", loan);
		outState.putString("title", title);
		outState.putString("purpose", purpose);
		outState.putString("rate", rate);
		outState.putString("interestDays", interestDays);
		// imagePath must survive recreation while the camera app is in front, because
		// onActivityResult for request 1 reads it.
		outState.putString("imagePath", imagePath);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// This runs after onCreate. A saved loan therefore replaces the one from the intent or the
		// fresh one, and the flipper jumps straight to the saved page.
		step = savedInstanceState.getInt("page");
		flipper.setDisplayedChild(step);
		Loan savedLoan = (Loan) savedInstanceState.getSerializable("loan");
		if (savedLoan != null) {
			loan = savedLoan;
		}
		title = savedInstanceState.getString("title");
		purpose = savedInstanceState.getString("purpose");
		rate = savedInstanceState.getString("rate");
		interestDays = savedInstanceState.getString("interestDays");
		imagePath = savedInstanceState.getString("imagePath");
	}

	@Override
	public void onClick(View v) {
		// Page order is 0 basics, 1 rate and days, 2 purpose, 3 attachments. Each case sets step
		// to match the flipper child it shows.
		switch (v.getId()) {
		case R.id.left:
			switch (step) {
			case 0:
				showExitDialog();
				break;
			case 1:
				flipper.showPrevious();
				step = 0;
				break;
			case 2:
				flipper.showPrevious();
				step = 1;
				break;
			case 3:
				flipper.showPrevious();
				step = 2;
				break;
			}
			break;
		case R.id.second_next:

			interestDays = daysInput.getText().toString().trim();
			rate = rateInput.getText().toString().trim();
			// With type 0 an empty rate counts as "0" and fails the minimum-rate check; with type 1
			// it stays empty and meets the empty-rate error below.
			if (TextUtils.isEmpty(rate) && loanTypeCode.equals(String.valueOf(0))) {
				rate = "0";
			}

			// Type 0 needs a rate at or above the configured site minimum. For example, with a
			// minimum of 5, "4.5" shows a toast naming "5%" and stays on the page.
			if (loanTypeCode.equals(String.valueOf(0))
					&& Double
							.parseDouble(rate) < Double
							.parseDouble(MoneyFormatter.getConfigValue(this,
									R.string.site_minute_rate))) {
				Application.showShortToast(getString(R.string.site_minute)
						+ MoneyFormatter.getConfigValue(this, R.string.site_minute_rate)
						+ "%");
				return;
			} else if (loanTypeCode.equals(String.valueOf(1))
					&& TextUtils.isEmpty(rate)) {
				Application.showShortToast(R.string.error_empty_rate);
				return;
			} else if (TextUtils.isEmpty(interestDays)) {
				Application.showShortToast(R.string.error_empty_days);
				return;
			} else if (Integer.parseInt(interestDays) > 180
					|| Integer.parseInt(interestDays) < 30) {
				Application.showShortToast(R.string.error_rate_day_max);
				return;
			}

			// These fields are set only after every check passes, so a rejected page leaves the
			// Loan unchanged.
			loan.loantype = Integer.parseInt(loanTypeCode);
			loan.loanrate = Double.parseDouble(rate);
			loan.interestdaycount = Integer.parseInt(interestDays);

			step = 2;
			flipper.showNext();

			break;
		case R.id.first_next:
			title = titleInput.getText().toString().trim();
			amount = amountInput.getText().toString().trim();

			if (TextUtils.isEmpty(title)) {
				Application.showShortToast(R.string.error_empty_loan_title);
				return;
			} else if (TextUtils.isEmpty(amount)) {
				Application.showShortToast(R.string.error_empty_loan_amount);
				return;
			} else if (Double.parseDouble(amount) < 1) {
				Application.showShortToast(R.string.release_amount_min);
				return;
			} else if (Double.parseDouble(amount) * 10000 > Application
					.getUser().remainloanlimit) {
				Application.showShortToast(R.string.warning_amount_over_limit);
				return;
			}

			loan.loantitle = title;
			// For example, "2.5" is stored as 25000.0. This is the value submitLoan later sends as
			// val.
			loan.loanmainval = Double.parseDouble(amount) * 10000;
			loan.loandaycount = Integer.parseInt(loanDayCount);

			step = 1;
			flipper.showNext();
			break;
		case R.id.third_next:
			purpose = purposeInput.getText().toString().trim();

			if (TextUtils.isEmpty(purpose)) {
				Application.showShortToast(R.string.error_empty_loan_purpase);
				return;
			}

			loan.purpuse = purpose;

			step = 3;
			flipper.showNext();

			break;
		case R.id.txt_attachment:
			// Attachments are capped at 9 here, before the picker dialog opens.
			if (attachments.size() < 9) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setItems(R.array.picker_list,
						new ReleaseLoanPickerDialogListener(this));
				builder.create().show();
			} else {
				Application.showShortToast(R.string.warning_attachment_max);
			}

			break;
		case R.id.btn_submit:

			// The dialog is shown and the button disabled before any network work, so a second tap
			// cannot start another submission.
			loadingDialog.show();
			submitButton.setEnabled(false);

			if (attachments != null && attachments.size() > 0) {
				uploadAttachments = new ArrayList<Attachment>();
				for (Attachment attach : attachments) {
					// A URL that does not start with the server address is a local path from the
					// camera or picker, so that file still has to be uploaded.
					if (!attach.url.startsWith(AppConfig.serverUrl)) {
						uploadAttachments.add(attach);
					}
				}
			}

			if (uploadAttachments != null && uploadAttachments.size() > 0) {
				// Local entries are removed, leaving only server URLs in attachments, and the
				// UploadTask receives the local ones together with uploadCallback.
				attachments.removeAll(uploadAttachments);
				new UploadTask(uploadCallback, uploadAttachments, "loan", "");
			} else {
				submitLoan(attachments);
			}
			break;
		case R.id.btn_preview:

			// The warranty count is the sum of the user's two credit counters. It is filled in
			// only for the preview.
			loan.warrantycount = Application.getUser().creditmecount
					+ Application.getUser().crediteachothercount;

			Intent intent = new Intent(this, LoanPreviewActivity.class);
			intent.putExtra("loan", loan);
			intent.putExtra("attachments", (Serializable) attachments);
			startActivity(intent);
			break;
		}

	}

	/**
	 * The dialog uses the dialog_tip layout with the barter_exit message. Its no and yes buttons
	 * each get a listener that holds this dialog.
	 */
	private void showExitDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_tip, null);

		final Dialog dialog = new Dialog(this, R.style.DialogTheme);
		dialog.setContentView(view);

		TextView textView = (TextView) view.findViewById(R.id.msg);
		textView.setText(R.string.barter_exit);
		view.findViewById(R.id.no).setOnClickListener(
				new ReleaseLoanDismissFinishListener(this, dialog));

		view.findViewById(R.id.yes).setOnClickListener(
				new ReleaseLoanDismissListener(this, dialog));

		dialog.show();

	}

	/**
	 * Nothing happens if no camera app resolves the intent or the file cannot be created.
	 * Otherwise the photo is written to that file and returns under request code 1.
	 */
	final void takePhoto() {
		Intent takePictureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);
		if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
			// Create the File where the photo should go
			File photoFile = null;
			try {
				photoFile = createImageFile();
			} catch (IOException ex) {
				// Error occurred while creating the File
			}
			// Continue only if the File was successfully created
			if (photoFile != null) {
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(photoFile));
				startActivityForResult(takePictureIntent, 1);
			}
		}
	}

	/**
	 * The name is "IMG_" plus the time as yyyyMMdd_HHmmss plus "_". createTempFile appends a
	 * unique part and ".jpg" in the public Pictures directory, which is created if it is missing.
	 * The path is kept in imagePath for the result callback.
	 */
	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss")
				.format(new Date());
		String imageFileName = "IMG_" + timeStamp + "_";
		File storageDir = Environment
				.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File tempFile = null;
		if (storageDir.exists()) {
			tempFile = File.createTempFile(imageFileName, /* prefix */
					".jpg", /* suffix */
					storageDir /* directory */
					);
		} else {
			storageDir.mkdirs();
			tempFile = File.createTempFile(imageFileName, /* prefix */
					".jpg", /* suffix */
					storageDir /* directory */
					);
		}

		imagePath = tempFile.getAbsolutePath();
		return tempFile;
	}

	/**
	 * Sends the values captured by the step buttons, not the raw inputs. val is the amount in
	 * yuan (loanmainval), as LoanPreviewActivity and LoanApplyFragment send it.
	 */
	final void submitLoan(List<Attachment> attachments) {
		Api api = new Api();
		Parameter params = new Parameter();
		params.userid = Application.getUserId();
		params.loanid = loan.loanid;
		params.title = title;
		// loanmainval is already scaled, so an entry of 2.5 is sent as "25000.0".
		params.val = String.valueOf(loan.loanmainval);
		// The raise period and type come from the fields, not from loan.loandaycount or
		// loan.loantype.
		params.loandaycount = loanDayCount;
		params.loantype = loanTypeCode;
		params.loanrate = rate;
		params.interestdaycount = interestDays;
		params.purpose = purpose;
		// The attachments key is set only when there is at least one remaining entry.
		if (attachments != null && attachments.size() > 0) {
			params.attachments = attachments;
		}
		api.params = params;
		api.name = "loan.order.item.post";

		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api),
				submitCallback, errorCallback);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The camera returns no file data here, so the path saved in createImageFile identifies
		// the photo and its size is read from disk.
		if (requestCode == 1 && resultCode == RESULT_OK) {
			Attachment attach = new Attachment();
			attach.url = imagePath;
			File file = new File(imagePath);
			attach.orgfilename = file.getName();
			attach.size = file.length();
			attach.type = "img";
			attachments.add(attach);
			adapter.setItems(attachments);
			updateAttachmentCount();
		} else if (requestCode == 2 && resultCode == RESULT_OK) {
			@SuppressWarnings("unchecked")
			ArrayList<LocalFile> localFiles = (ArrayList<LocalFile>) data
					.getSerializableExtra("images");
			if (localFiles != null && localFiles.size() > 0) {
				boolean isTooLarge = false;
				// 4194304 bytes is 4 × 1024 × 1024. The loop stops at the first file over that
				// size: earlier files are kept, and that file and every later one are dropped with
				// a single toast.
				for (LocalFile file : localFiles) {
					if (file.size > 4194304) {
						isTooLarge = true;
						break;
					}
					Attachment attach = new Attachment();
					attach.url = file.sdcardPath;
					attach.orgfilename = file.name;
					attach.size = file.size;
					attach.type = "img";
					attachments.add(attach);
				}

				if (isTooLarge) {
					Application.showShortToast(R.string.warning_image_too_large);
				}
				adapter.setItems(attachments);
				updateAttachmentCount();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// getRepeatCount() == 0 ignores auto-repeat while back is held. The key is consumed at
		// every step, with the same page logic as the left button.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			switch (step) {
			case 0:
				showExitDialog();
				break;
			case 1:
				flipper.showPrevious();
				step = 0;
				break;
			case 2:
				flipper.showPrevious();
				step = 1;
				break;
			case 3:
				flipper.showPrevious();
				step = 2;
				break;
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}

		return true;
	}

	public void updateAttachmentCount() {
		// The label reads "add attachment" when the list is empty and "add more" once it has
		// entries.
		if (attachments == null || attachments.size() == 0) {
			attachmentCountText.setText(R.string.add_attachment);
		} else {
			attachmentCountText.setText(R.string.add_more);
		}
	}

	private void fillForm() {
		titleInput.setText(loan.loantitle);
		// The cast binds to loanmainval before the division, so the shown amount is in whole tens
		// of thousands. For example, 30000.0 becomes "3".
		amountInput.setText(String.valueOf((int) loan.loanmainval / 10000));

		// Only 3, 5 and 7 days map to a radio button. Any other value leaves the group as it was.
		switch (loan.loandaycount) {
		case 3:
			loanTypeGroup.check(R.id.three_day_type);
			break;
		case 5:
			loanTypeGroup.check(R.id.five_day_type);
			break;
		case 7:
			loanTypeGroup.check(R.id.seven_day_type);
			break;
		}

		rateInput.setText(MoneyFormatter.formatNumber(loan.loanrate));
		daysInput.setText(String.valueOf(loan.interestdaycount));
		purposeInput.setText(loan.purpuse);

	}

	/**
	 * Only loanid is sent, and the reply goes to attachmentListCallback.
	 */
	private void loadAttachments() {
		Api api = new Api();
		Parameter params = new Parameter();
		params.loanid = loan.loanid;
		api.params = params;
		api.name = "loan.attachment.list.get";

		ApiClient.sendRequest(0, ApiClient.buildRequestBody(1, api),
				attachmentListCallback, errorCallback);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart("releaseLoan");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("releaseLoan");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
