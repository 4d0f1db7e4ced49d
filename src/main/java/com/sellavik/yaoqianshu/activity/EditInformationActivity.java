/*
 * Shows the current user's address, signature, nickname and avatar, read from launch extras, and
 * lets each be changed on a child screen started for a result. Request codes 1, 2 and 3 write the
 * returned text back into the matching view. The avatar goes through a chain of results: the
 * camera or the gallery fills cameraImagePath, startCrop hands that path to CropActivity, and the
 * cropped file is wrapped in one Attachment and passed to UploadTask with uploadCallback.
 * loadProfile posts the avatar field as headimg. Both finish and onPause return the shown address
 * and signature to the caller.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.net.UploadCallback;
import com.sellavik.yaoqianshu.net.UploadTask;
import com.sellavik.yaoqianshu.util.ApiClient;
import com.sellavik.yaoqianshu.util.DialogUtil;
import com.sellavik.yaoqianshu.entity.Api;
import com.sellavik.yaoqianshu.entity.ApiResponses;
import com.sellavik.yaoqianshu.entity.Attachment;
import com.sellavik.yaoqianshu.entity.LocalFile;
import com.sellavik.yaoqianshu.entity.Parameter;
import com.android.volley.Response;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EditInformationActivity extends Activity implements View.OnClickListener {

    /**
     * Request codes for the avatar chain. They are far from the 1, 2 and 3 used for the text rows,
     * so onActivityResult can tell every child screen apart.
     */
    private final int REQUEST_CAMERA = 1001;
    private final int REQUEST_GALLERY = 1002;
    private final int REQUEST_CROP = 1003;
    private TextView addressView;
    private TextView signatureView;
    private String address;
    private String signature;
    ImageView avatarView;
    Dialog loadingDialog;
    private TextView nicknameView;
    private String nickname;
    /**
     * Built once per activity with a reference to it. The crop upload reports through this
     * callback.
     */
    private UploadCallback uploadCallback = new UploadResultListener(this);
    /**
     * Path of the image to crop. createImageFile sets it before the camera starts, or the gallery
     * result sets it, and startCrop reads it.
     */
    private String cameraImagePath;
    DisplayImageOptions displayOptions;
    String avatar;
    /**
     * Response and error handlers for loadProfile, created once and reused for every call.
     */
    private Response.Listener<ApiResponses> profileResponseListener = new SaveInfoCallback(this);
    private Response.ErrorListener profileErrorListener = new SaveInfoErrorCallback(this);
    String cropImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_information);

        initViews();

        address = getIntent().getStringExtra("address");
        signature = getIntent().getStringExtra("signature");
        avatar = getIntent().getStringExtra("avatar");
        nickname = getIntent().getStringExtra("nickname");

        addressView.setText(address);
        signatureView.setText(signature);
        nicknameView.setText(nickname);

        // Caches avatars in memory and on disk and honours EXIF orientation. It decodes as
        // RGB_565, 2 bytes a pixel rather than 4. The default avatar stands in while loading, on
        // failure and for an empty URI.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnFail(R.drawable.ic_default_avatar)
                .showImageForEmptyUri(R.drawable.ic_default_avatar)
                .showImageOnLoading(R.drawable.ic_default_avatar)
                .build();

        // A null or empty avatar extra falls to showImageForEmptyUri, so the default avatar is
        // shown.
        ImageLoader.getInstance().displayImage(avatar, avatarView, displayOptions);

        // Each row's own view id is what onClick switches on.
        findViewById(R.id.signature).setOnClickListener(this);
        findViewById(R.id.address).setOnClickListener(this);
        findViewById(R.id.avatar).setOnClickListener(this);
        findViewById(R.id.nickname).setOnClickListener(this);
        findViewById(R.id.email).setOnClickListener(this);
    }

    private void initViews() {
        loadingDialog = DialogUtil.createDefaultDialog((Context) this);
        ((TextView) findViewById(R.id.title)).setText(R.string.edit_info);

        findViewById(R.id.left).setOnClickListener(new EditInformationBackClickListener(this));

        addressView = (TextView) findViewById(R.id.address_text);
        signatureView = (TextView) findViewById(R.id.signature_text);
        nicknameView = (TextView) findViewById(R.id.nickname_text);
        avatarView = (ImageView) findViewById(R.id.avatar_image);
    }

    @Override
    public void onClick(View v) {
        // A view id not listed in the switch falls through and does nothing.
        switch (v.getId()) {
            case R.id.address:
                Intent intent = new Intent(EditInformationActivity.this, ModifyAreaActivity.class);
                // Request code 1 is matched by case 1 in onActivityResult, which reads the address
                // extra back; codes 2 and 3 below pair the same way.
                startActivityForResult(intent, 1);
                break;
            case R.id.signature:
                intent = new Intent(EditInformationActivity.this, ModifySignatureActivity.class);
                // The current text is passed so the child screen can start from it.
                intent.putExtra("signature", signatureView.getText().toString());
                startActivityForResult(intent, 2);
                break;
            case R.id.nickname:
                intent = new Intent(EditInformationActivity.this, ModifyNicknameActivity.class);
                intent.putExtra("nickname", nicknameView.getText().toString());
                startActivityForResult(intent, 3);
                break;
            case R.id.avatar:
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                // The tapped item of choice_items goes to EditInformationChoiceListener. It is
                // built with this activity, whose package-visible openCamera and openGallery start
                // the two image sources.
                dialog.setItems(R.array.choice_items, new EditInformationChoiceListener(this));
                dialog.create().show();
                break;
            case R.id.email:
                // The email is bound in two steps, EmailOneActivity then EmailTwoActivity.
                startActivity(new Intent(EditInformationActivity.this, EmailOneActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change nothing. Every handled case except the camera one
        // reads data, so data must be present for the others.
        if (resultCode == RESULT_OK) {
            Attachment attachment;
            List<Attachment> attachments;
            switch (requestCode) {
                case 1:
                    addressView.setText(data.getStringExtra("address"));
                    break;
                case 2:
                    signatureView.setText(data.getStringExtra("signature"));
                    break;
                case 3:
                    nicknameView.setText(data.getStringExtra("nickname"));
                    break;
                // The camera returns no path here: it wrote to the file passed as EXTRA_OUTPUT,
                // whose path createImageFile already stored in cameraImagePath.
                case REQUEST_CAMERA:
                    startCrop();
                    break;
                case REQUEST_GALLERY:
                    // The gallery screen returns a LocalFile. Its sdcardPath replaces
                    // cameraImagePath, so the same crop step serves both sources.
                    cameraImagePath = ((LocalFile) data.getSerializableExtra("image")).sdcardPath;
                    startCrop();
                    break;
                case REQUEST_CROP:
                    // Local path of the cropped image returned by CropActivity.
                    cropImagePath = data.getStringExtra("cropImagePath");
                    attachment = new Attachment();
                    // url and orgfilename both hold the local crop path, and type marks it as an
                    // image. For example, a crop saved at /sdcard/x.jpg becomes one attachment
                    // with both fields set to /sdcard/x.jpg.
                    attachment.url = cropImagePath;
                    attachment.orgfilename = cropImagePath;
                    attachment.type = "img";

                    attachments = new ArrayList<>();
                    attachments.add(attachment);

                    // The single-item list goes to UploadTask with "user" and an empty string as
                    // its last two arguments; the outcome arrives through uploadCallback.
                    new UploadTask(uploadCallback, attachments, "user", "");
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd("editInfo");
        com.analytics.agent.AnalyticsAgent.onPause(this);

        // Sets the same result as finish each time the screen pauses, taken from the text views
        // rather than the launch fields.
        Intent data = new Intent();
        data.putExtra("address", addressView.getText().toString());
        data.putExtra("signature", signatureView.getText().toString());
        setResult(RESULT_OK, data);
    }

    /**
     * Overridden so every finish returns the edited address and signature under the same extra
     * names they arrived with. Nickname and avatar are not returned.
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("address", addressView.getText().toString());
        data.putExtra("signature", signatureView.getText().toString());
        setResult(RESULT_OK, data);
        super.finish();
    }

    /**
     * Posts user.profile.detail.post with the avatar field as headimg and the current user id.
     * avatar must already hold the new image reference. The reply goes to SaveInfoCallback or
     * SaveInfoErrorCallback.
     */
    final void loadProfile() {
        Api api = new Api();
        Parameter parameter = new Parameter();
        parameter.headimg = avatar;
        parameter.userid = Application.getUserId();
        api.name = "user.profile.detail.post";
        api.params = parameter;

        ApiClient.sendRequest(1, ApiClient.buildRequestBody(1, api), profileResponseListener, profileErrorListener);
    }

    final void openCamera() {
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can take a picture, resolveActivity returns null and nothing is launched.
        if (intentCamera.resolveActivity(getPackageManager()) != null) {
            // 创建图片文件
            File photoFile = null;
            try {
                // On an IOException photoFile stays null and the camera is not started.
                photoFile = createImageFile();
            } catch (IOException ex) {

            }

            if (photoFile != null) {
                // With EXTRA_OUTPUT the camera writes its full image to this file instead of
                // returning a thumbnail in the result.
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(intentCamera, REQUEST_CAMERA);
            }
        }

    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image;
        // Both branches create the file the same way; the else branch first creates the public
        // Pictures directory when it is missing.
        if (file.exists()) {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    file      /* directory */
            );
        } else {
            file.mkdirs();
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    file      /* directory */
            );
        }

        // Remember the file path for the crop step
        cameraImagePath = image.getAbsolutePath();
        return image;
    }

    private void startCrop() {
        Intent cropIntent = new Intent(EditInformationActivity.this, CropActivity.class);
        // cameraImagePath is null if neither the camera nor the gallery has set it yet.
        cropIntent.putExtra("path", cameraImagePath);
        startActivityForResult(cropIntent, REQUEST_CROP);
    }

    final void openGallery() {
        Intent intent = new Intent(EditInformationActivity.this, CustomGalleryActivity.class);
        // The action extra is passed as given; the reply comes back under REQUEST_GALLERY.
        intent.putExtra("action", "luminous.ACTION_PICK");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart("editInfo");
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }
}
