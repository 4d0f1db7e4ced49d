/*
 * Helpers for user-centre tests. tap logs a phone in, opens the home screen's fourth tab, clicks a
 * row and returns the intent it started. child and back play the system's part for screens started
 * for a result. galleryPhoto writes a JPEG into the app's files and registers a content provider
 * that reports it as the device's only image.
 */
package com.sellavik.yaoqianshu.test;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TabHost;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Area helpers: a fresh phone, the user centre's rows, and a device gallery holding one photo. */
public final class UserCentre {

    private UserCentre() {
    }

    /** Logs in, opens the home screen's user-centre tab, taps the row and returns what it starts. */
    public static Intent tap(String phone, int rowId) throws Exception {
        Backend.loginAs(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        // The header is filled once the profile arrives; the profile row hands it on.
        Backend.waitFor(() -> main.findViewById(R.id.user_phone) != null
                && ((TextView) main.findViewById(R.id.user_phone)).length() > 0);
        // The wait above also checks for null, as the header view exists only after the tab's
        // fragment has inflated it.
        main.findViewById(rowId).performClick();
        return Screens.nextStarted();
    }

    /** Starts the screen the parent asked a result of. */
    public static <T extends Activity> T child(Activity parent) throws Exception {
        // Peeks, so the for-result start stays recorded for back to consume later; call child
        // before back.
        return Screens.launch(shadowOf(parent).peekNextStartedActivityForResult().intent);
    }

    /** Hands the finished child's result to the parent, as the system does. */
    public static void back(Activity parent, Activity child) {
        // The child must have called finish. Its result code and intent are then delivered to the
        // parent as the result of that start.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(shadowOf(parent).getNextStartedActivityForResult().intent,
                shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Puts a JPEG on the device and registers the media provider that lists it, as the gallery reads. */
    public static File galleryPhoto() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "IMG_0001.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            // A 400 by 300 image filled with one colour, stored as JPEG at quality 90.
            photo.eraseColor(0xff3a7bd5);
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registered under MediaStore's authority, so media queries from the app reach the Media
        // class below.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        // Set after registration but before any query, since query builds its row from this path.
        Media.path = file.getAbsolutePath();
        return file;
    }

    public static class Media extends ContentProvider {
        /**
         * Static, as the test never holds the provider instance and can reach only the class.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Ignores the uri, projection, selection and sort: every query gets one row with id 1
            // and the photo's path, name and size. A null path would fail in new File.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "_data", "_display_name", "_size"});
            File file = new File(path);
            cursor.addRow(new Object[] {1, path, file.getName(), file.length()});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        /**
         * Writes are unsupported: insert gives no uri, and delete and update report no rows
         * changed.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
