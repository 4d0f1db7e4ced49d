/*
 * Lets the user position a picture under a crop overlay and saves the cropped result as a JPEG.
 * onCreate takes a file path from the intent and decodes it, downsampled and turned upright, in
 * decodeSampledBitmap. The image is shown in a PhotoView whose zoom limits are derived from its
 * start scale. The overlay and the view are linked through an image-bounds listener, the save
 * button is handed to CropConfirmListener, and saveCroppedImage writes the PhotoView's cropped
 * bitmap to a given path.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.StorageUtils;
import com.sellavik.yaoqianshu.view.cropoverlay.CropOverlayView;
import com.sellavik.yaoqianshu.view.photoview.PhotoView;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropActivity extends Activity {
    private DisplayImageOptions displayOptions;
    private final int maxImageSize;
    private PhotoView photoView;
    private String imagePath;
    CropOverlayView cropOverlay;
    private ContentResolver contentResolver;
    String outputPath;

    public CropActivity() {
        this.maxImageSize = 800;
    }

    @Override
    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        this.setContentView(R.layout.activity_crop);
        this.contentResolver = this.getContentResolver();
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(android.R.color.transparent).cacheInMemory(true).cacheOnDisk(false).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
        this.imagePath = this.getIntent().getStringExtra("path");
        // Every crop overwrites the same crop.jpg in the image directory under storageRoot.
        this.outputPath = StorageUtils.storageRoot + StorageUtils.imageDir + "crop.jpg";
        this.photoView = (PhotoView)this.findViewById(R.id.image);
        this.cropOverlay = (CropOverlayView)this.findViewById(R.id.cropOverlayView);
        ((TextView)this.findViewById(R.id.titleTextView)).setText(R.string.select_image);
        this.findViewById(R.id.back).setOnClickListener(new CropBackListener(this));
        this.loadImage("file://" + this.imagePath);
        this.findViewById(R.id.save).setOnClickListener(new CropConfirmListener(this));
        this.photoView.setImageBoundsListener(new CropImageBoundsProvider(this));
    }

    /**
     * The PhotoView's start scale becomes the default zoom, with medium zoom at twice and maximum
     * zoom at five times that value; a start scale of 0.5 gives 1.0 and 2.5.
     */
    private void loadImage(final String uri) {
        final Bitmap bitmap = this.decodeSampledBitmap(Uri.parse(uri));
        final BitmapDrawable d = new BitmapDrawable(this.getResources(), bitmap);
        final float scale = this.photoView.getStartScale(d);
        this.photoView.setMaximumScale(5.0f * scale);
        this.photoView.setMediumScale(2.0f * scale);
        this.photoView.setScale(scale);
        this.photoView.setImageDrawable(d);
    }

    /**
     * Decodes in two passes: the first reads only the bounds, and the second decodes the pixels
     * with the chosen sample size, which is why the stream is opened twice. A missing file or any
     * IO failure returns null instead of a bitmap.
     */
    private Bitmap decodeSampledBitmap(final Uri uri) {
        try {
            InputStream stream = this.contentResolver.openInputStream(uri);
            final BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(stream, null, bounds);
            stream.close();
            // power-of-two sample size so the longer side ends up near 800px
            int scale = 1;
            // For a 3000x2000 image, 800/3000 is about 0.267 and log(0.267)/log(0.5) is about
            // 1.91, which rounds to 2, so the sample size is 4 and the decode is 750x500. A 1100
            // px side gives about 0.46, which rounds to 0, so the size is 1 and the image keeps
            // its 1100 px, above 800.
            if (bounds.outHeight > 800 || bounds.outWidth > 800) {
                scale = (int)Math.pow(2.0, (double)(int)Math.round(Math.log(800.0 / Math.max(bounds.outHeight, bounds.outWidth)) / Math.log(0.5)));
            }
            final BitmapFactory.Options resample = new BitmapFactory.Options();
            resample.inSampleSize = scale;
            stream = this.contentResolver.openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, resample);
            stream.close();
            // rotate according to the EXIF orientation tag
            final ExifInterface exif = new ExifInterface(uri.getPath());
            final int rotation = exif.getAttributeInt("Orientation", 1);
            // EXIF orientation 3 needs a half turn, 6 a 90 degree clockwise turn and 8 a 270
            // degree turn; any other value leaves the bitmap as decoded.
            switch (rotation) {
                case 3: {
                    // The rotated copy is a new bitmap, so the unrotated one is recycled right
                    // away and only one full copy stays in memory.
                    final Bitmap bitmapRotate = this.rotateBitmap(bitmap, 180.0f);
                    bitmap.recycle();
                    bitmap = bitmapRotate;
                    break;
                }
                case 6: {
                    final Bitmap bitmapRotate = this.rotateBitmap(bitmap, 90.0f);
                    bitmap.recycle();
                    bitmap = bitmapRotate;
                    break;
                }
                case 8: {
                    final Bitmap bitmapRotate = this.rotateBitmap(bitmap, 270.0f);
                    bitmap.recycle();
                    bitmap = bitmapRotate;
                    break;
                }
            }
            return bitmap;
        }
        catch (FileNotFoundException e2) {
            return null;
        }
        catch (IOException e) {
            return null;
        }
    }

    /**
     * createBitmap applies the matrix to the whole source and returns a bitmap sized to the
     * rotated bounds; the true flag turns on filtering.
     */
    private Bitmap rotateBitmap(final Bitmap bitmap, final float degrees) {
        final Matrix rotateMatrix = new Matrix();
        rotateMatrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotateMatrix, true);
    }

    /**
     * Returns false if the file cannot be created or an IOException occurs while opening or
     * writing. Otherwise it returns true, even when openOutputStream gives null and nothing is
     * written. The cropped bitmap is compressed as JPEG at quality 90 and recycled after the
     * stream is closed.
     */
    final boolean saveCroppedImage(final String outputFile) {
        boolean saved = false;
        if (StorageUtils.createFile(outputFile)) {
            saved = true;
            final Bitmap croppedImage = this.photoView.getCroppedImage();
            OutputStream outputStream = null;
            try {
                outputStream = this.contentResolver.openOutputStream(Uri.parse("file://" + outputFile));
                if (outputStream != null) {
                    croppedImage.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                }
            }
            catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            finally {
                // The finally block closes the stream on both the success path and the IOException
                // path.
                this.closeQuietly(outputStream);
            }
            croppedImage.recycle();
        }
        return saved;
    }

    /**
     * A null argument is ignored and anything close throws is swallowed, so cleanup in a finally
     * block never replaces the outcome of the try.
     */
    public void closeQuietly(final Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        }
        catch (Throwable t) {}
    }

    @Override
    protected void onResume() {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onPageStart(this.getString(R.string.select_image));
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPageEnd(this.getString(R.string.select_image));
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }
}
