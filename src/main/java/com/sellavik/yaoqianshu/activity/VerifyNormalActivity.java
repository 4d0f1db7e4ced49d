/*
 * Collects a real name, an ID number and one ID photo and submits them as a level-1 identity
 * request. The photo comes either from the camera, written to a file whose path is kept in
 * photoPath across recreation, or from a result with request code 2 that carries a LocalFile.
 * Either way it becomes the only entry in attachments. Submitting checks the three inputs in order
 * and asks for confirmation through VerifyUploadConfirmListener. submitIdentify then sends the
 * request, with replies going to VerifyNormalCallback or VerifyNormalFailureCallback. With type 1,
 * or when the user already has a name or ID number, the matching fields are read-only.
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellavik.yaoqianshu.R;
import com.android.volley.Response;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Attachment;
import com.sellavik.yaoqianshu.entity.Detail;
import com.sellavik.yaoqianshu.entity.LocalFile;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.sellavik.yaoqianshu.net.UploadCallback;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.DialogUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VerifyNormalActivity extends Activity implements View.OnClickListener {

	private EditText nameEdit;
	private EditText idEdit;
	private ImageView photoView;
	/**
	 * Absolute path of the camera output file; it must outlive activity recreation because the
	 * result arrives only after the camera app returns.
	 */
	private String photoPath;
	private String realName;
	private String idNumber;
	View photoContainer;
	View submitButton;
	private View hintView;
	Dialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_normal);

		initViews();

		// The camera app can cause this activity to be recreated, so the pending photo path is
		// restored here; attachments is rebuilt empty, so a photo chosen earlier is not carried
		// over.
		if (savedInstanceState != null) {
			photoPath = savedInstanceState.getString("photoPath");
		}

		type = getIntent().getIntExtra("type", 0);

		attachments = new ArrayList<>();

		photoContainer.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// Type 1 turns the screen into a read-only view: the hint, photo picker and submit button
		// are hidden and both fields are locked.
		if (type == 1) {
			hintView.setVisibility(View.GONE);
			photoContainer.setVisibility(View.GONE);
			submitButton.setVisibility(View.GONE);

			idEdit.setEnabled(false);
			idEdit.setFocusable(false);

			nameEdit.setEnabled(false);
			nameEdit.setFocusable(false);
		}

		// Known values are shown and locked independently of type, so one field can stay editable
		// while the other is fixed.
		if (!TextUtils.isEmpty(Application.getUser().idnumber)) {
			idEdit.setEnabled(false);
			idEdit.setFocusable(false);
			idEdit.setText(Application.getUser().idnumber);
		}

		if (!TextUtils.isEmpty(Application.getUserName())) {
			nameEdit.setText(Application.getUserName());
			nameEdit.setEnabled(false);
			nameEdit.setFocusable(false);
		}

		Application.hideKeyboard(nameEdit);
	}

	private void initViews() {
		loadingDialog = DialogUtil.createDefaultDialog(this);
		((TextView) findViewById(R.id.action_title)).setText(R.string.title_activity_verify_normal);
		findViewById(R.id.action_finish).setOnClickListener(new VerifyNormalFinishListener(this));
		nameEdit = (EditText) findViewById(R.id.user_real_name);
		idEdit = (EditText) findViewById(R.id.user_id_number);
		photoView = (ImageView) findViewById(R.id.img_photo);
		photoContainer = findViewById(R.id.photo_layout);
		submitButton = findViewById(R.id.btn_submit);
		hintView = findViewById(R.id.txt_hint);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.photo_layout:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setItems(R.array.image_choose, new VerifyImageChooserListener(this));
			builder.create().show();
			break;
		case R.id.btn_submit:
			// Values are trimmed before the checks, so input made only of spaces counts as empty.
			realName = nameEdit.getText().toString().trim();
			idNumber = idEdit.getText().toString().trim();
			if (TextUtils.isEmpty(realName)) {
				Application.showShortToast(R.string.error_real_name_needed);
			} else if (TextUtils.isEmpty(idNumber)) {
				Application.showShortToast(R.string.error_id_number_needed);
			} else if (attachments == null || attachments.size() == 0) {
				Application.showShortToast(R.string.error_photo_needed);
			} else {
				showConfirmDialog();
			}
			break;
		}
	}

	private void showConfirmDialog() {
		new AlertDialog.Builder(this).setMessage(R.string.dialog_confirm_upload)
				.setPositiveButton(R.string.button_upload, new VerifyUploadConfirmListener(this))
				.setNegativeButton(R.string.button_cancel, new VerifyDialogDismissListener(this)).create().show();
	}

	final void takePhoto() {
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Nothing happens when no app handles the capture intent or the file cannot be created,
		// because the IOException is dropped and photoFile stays null.
		if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
			File photoFile = null;
			try {
				photoFile = createImageFile();
			} catch (IOException ex) {
			}
			if (photoFile != null) {
				takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
				// Request code 1 marks a camera result in onActivityResult.
				startActivityForResult(takePictureIntent, 1);
			}
		}
	}

	private File createImageFile() throws IOException {
		// createTempFile adds a random part between the prefix and .jpg, so two photos taken
		// within the same second still get separate files.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File file;
		File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		if (storageDir.exists()) {
			file = File.createTempFile(imageFileName, ".jpg", storageDir);
		} else {
			// If the directory cannot be created, createTempFile throws IOException, which
			// takePhoto absorbs.
			storageDir.mkdirs();
			file = File.createTempFile(imageFileName, ".jpg", storageDir);
		}
		// The path is stored before the camera starts, because the capture result is read back
		// from this saved path and not from the returned intent.
		photoPath = file.getAbsolutePath();

		return file;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && resultCode == RESULT_OK) {
			Attachment attachment = new Attachment();
			attachment.url = photoPath;
			attachment.orgfilename = new File(photoPath).getName();
			attachment.type = "img";
			attachments.clear();
			attachments.add(attachment);
			String imageUrl = "file://" + photoPath;
			ImageLoader.getInstance().displayImage(imageUrl, photoView);
		} else if (requestCode == 2 && resultCode == RESULT_OK) {
			// Request code 2 expects a serializable LocalFile under "image"; if it is missing, the
			// current photo stays unchanged.
			LocalFile image = (LocalFile) data.getSerializableExtra("image");
			if (image != null) {
				Attachment attachment = new Attachment();
				attachment.url = image.sdcardPath;
				attachment.orgfilename = image.name;
				attachment.type = "img";
				attachments.clear();
				attachments.add(attachment);
				String imageUrl = "file://" + attachment.url;
				ImageLoader.getInstance().displayImage(imageUrl, photoView);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("photoPath", photoPath);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart("verifyNormal");
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd("verifyNormal");
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}

	List<Attachment> attachments;

	private int type;

	final void submitIdentify() {
		Api api = new Api();
		List<Detail> details = new ArrayList<>();
		Detail detail1 = new Detail();
		detail1.itemtype = "userrealname";
		detail1.itemvalue = realName;
		details.add(detail1);
		Detail detail2 = new Detail();
		detail2.itemtype = "idcard";
		detail2.itemvalue = idNumber;
		// The photo list is attached to the ID-card item, not to the name item.
		detail2.attachments = attachments;
		details.add(detail2);
		Parameter parameter = new Parameter();
		parameter.userid = Application.getUserId();
		// targetlevel is 1 here, while VerifyVipActivity sends 2 with the organization details.
		parameter.targetlevel = String.valueOf(1);
		parameter.details = details;
		api.params = parameter;
		api.name = "user.identify.action.post";
		api.version = AppConfig.apiVersion;
		ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), responseCallback, failListener);
	}

	UploadCallback attachmentListener = new VerifyUploadCallback(this);

	/**
	 * Both listeners are created during construction with this activity and are used by
	 * submitIdentify.
	 */
	private Response.Listener<ApiResponses> responseCallback = new VerifyNormalCallback(this);

	private Response.ErrorListener failListener = new VerifyNormalFailureCallback(this);

}
