/*
 * Runs a card-capture screen. A CameraSurfaceCallback on the SurfaceView sets up the camera. The
 * take-photo button asks the camera for a JPEG picture, which goes to PhotoCallback, and saveImage
 * runs the recogniser on those bytes. The retake button restarts the preview and brings back the
 * take-photo button. The confirm button returns the trimmed field values.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.OCR;

import java.util.List;

import ocr.CardRecognizer;

/**
 * Photographs a bank card (typeId "17") or an ID card (typeId "2") and fills in its number and
 * name from the recognised text; the user can type or correct both. Confirm returns RESULT_OK with
 * "ID" (the number) and "name" (the bank name or the real name).
 */
public class OCRActivity extends Activity implements View.OnClickListener {
	/**
	 * Read from the "typeId" extra and passed unchanged to CardRecognizer; here only "2" changes
	 * the hints.
	 */
	private String typeId;
	private EditText cardNumberInput, nameInput;

	/**
	 * Not set in onCreate. takePicture and startPreview in onClick need the surface callback to
	 * have opened the camera first.
	 */
	Camera camera;
	Camera.Parameters cameraParameters;
	Bundle savedState;
	View takePhotoButton, retakeButton, confirmButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ocr);
		typeId = getIntent().getStringExtra("typeId");

		((SurfaceView) findViewById(R.id.ocr_surfaceView)).getHolder().addCallback(new CameraSurfaceCallback(this));
		cardNumberInput = (EditText) findViewById(R.id.OCR_bank_cardEditText);
		nameInput = (EditText) findViewById(R.id.OCR_name_EditText);
		takePhotoButton = findViewById(R.id.ocr_bnt_takepicture);
		retakeButton = findViewById(R.id.ocr_bnt_cancel);
		confirmButton = findViewById(R.id.ocr_bnt_enter);
		if ("2".equals(typeId)) {
			cardNumberInput.setHint(R.string.ui_hint_id_number);
			nameInput.setHint(R.string.ui_hint_real_name);
		}

		takePhotoButton.setOnClickListener(this);
		retakeButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	/**
	 * The clockwise angle that turns the back camera's picture upright on the current display.
	 */
	static int getDisplayRotation(OCRActivity activity) {
		int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
		// The formula assumes a sensor orientation of 90. Rotation 0 gives 90, a 90-degree display
		// gives 0, and 270 gives (90 - 270 + 360) % 360 = 180.
		return (90 - degrees + 360) % 360;
	}

	/**
	 * Reads the photo; a recognised card fills the two fields. Nothing recognised leaves them for
	 * the user to type.
	 */
	void saveImage(byte[] data) {
		String result = CardRecognizer.recognize(data, typeId);
		if (result != null) {
			// The recogniser returns a JSON array of OCR entries, and only the first fills the
			// fields.
			List<OCR> cards = new Gson().fromJson(result, new OcrListTypeToken().getType());
			if (!cards.isEmpty()) {
				cardNumberInput.setText(cards.get(0).number);
				nameInput.setText(cards.get(0).name);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ocr_bnt_takepicture:
			camera.takePicture(null, null, new PhotoCallback(this));
			break;
		case R.id.ocr_bnt_cancel:
			// takePicture stops the preview, so a retake restarts it and shows only the take-photo
			// button.
			camera.startPreview();
			takePhotoButton.setVisibility(View.VISIBLE);
			retakeButton.setVisibility(View.INVISIBLE);
			confirmButton.setVisibility(View.INVISIBLE);
			break;
		case R.id.ocr_bnt_enter:
			Intent intent = new Intent();
			// Both values are trimmed, and empty fields still return RESULT_OK with empty strings.
			intent.putExtra("ID", cardNumberInput.getText().toString().trim());
			intent.putExtra("name", nameInput.getText().toString().trim());
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}
}
