/*
 * Tests re-applying for a cancelled loan, end to end against the test backend. reapply cancels a
 * fresh 20000 loan, hands its detail to MainActivity as type 7 and catches the ReleaseLoanActivity
 * it starts. fillPages walks the form's first three pages, and pick, takePhoto and the gallery
 * steps add attachments. Each test then submits through the preview or through the form itself and
 * checks the loan and files stored on the server. The Media provider answers the gallery's media
 * store queries, and the camera entry added in setUp lets capture intents resolve. Results between
 * activities are delivered by hand with receiveResult, because Robolectric does not pass them on.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.alnora.multiimages.ImageViewTouchViewPager;
import com.alnora.multiimages.TouchImageView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.Loan;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Borrowing;
import com.sellavik.yaoqianshu.test.Screens;
import com.sellavik.yaoqianshu.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** a detailed loan with attachments, joined at MainActivity type 7 (re-apply a closed loan). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReleaseLoanActivityTest {

    /** The MediaStore's images: the rows CustomGalleryActivity reads. */
    public static class Media extends ContentProvider {
        /**
         * Shared by the test and the provider: it must be set before the gallery opens, because
         * query returns it as it is and would otherwise return null.
         */
        static MatrixCursor rows;

        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection, selection and sort, so every media query gets these rows;
         * the test builds them with the columns _id, _data, _display_name and _size.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private BackendServer server;
    private String phone;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Application.logout();
        // Registering under the authority media makes the gallery's MediaStore image queries reach
        // Media.
        Robolectric.setupContentProvider(Media.class, "media");
        // Gives ACTION_IMAGE_CAPTURE an activity to resolve to, so the attachment picker's camera
        // item has something to start.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    private static void jpeg(File file, int color) throws Exception {
        // A 40 by 30 bitmap of a single colour, written as JPEG at quality 90, gives the screens a
        // real image file to decode and upload.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static String toastAfter(Activity activity, int id) {
        // Resetting first makes the method return null when no toast appears, rather than the text
        // of an older toast.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A cancelled 20 000 loan re-applied from MainActivity type 7: the copy opens on its first page. */
    private ReleaseLoanActivity reapply() throws Exception {
        // A borrower is made and given a 20000 loan, which the action 0 call then cancels.
        phone = Borrowing.borrower(50000);
        String id = Borrowing.loan(phone, 20000).get("loanid").getAsString();
        server.call(phone, "loan.item.action.post", "{\"loanid\":\"" + id + "\",\"action\":\"0\"}");
        // The app receives the loan as the server's resp object mapped onto Loan, which is the
        // form MainActivity type 7 expects.
        JsonObject detail = new Gson().fromJson(server.call(phone, "loan.myorder.detail.get", "{\"loanid\":\"" + id + "\"}"), JsonObject.class);
        Intent reapply = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("type", 7).putExtra("loan", new Gson().fromJson(detail.get("resp"), Loan.class));
        Robolectric.buildActivity(MainActivity.class, reapply).setup();
        final ReleaseLoanActivity release = Screens.launch(Screens.nextStarted());
        // Waits for the screen to clear loanid on its copy before the form is used.
        Backend.waitFor(() -> "".equals(release.loan.loanid));
        return release;
    }

    /** Fills the first three pages (raise period 7 days): checks the title and the interest days on the way. */
    private static void fillPages(ReleaseLoanActivity release) {
        EditText title = release.findViewById(R.id.edittext_title);
        // The copy keeps the title and shows the 20000 amount as 2, so the amount field counts in
        // units of 10000.
        assertEquals("装修借款", title.getText().toString());
        assertEquals("2", ((EditText) release.findViewById(R.id.edittext_amount)).getText().toString());
        // An empty title is refused with a toast on the first page before the new title is
        // accepted.
        title.setText("");
        assertEquals(text(R.string.error_empty_loan_title), toastAfter(release, R.id.first_next));
        title.setText("装修借款二期");
        // seven_day_type picks the 7-day raise period, which the first test later finds stored as
        // loandaycount 7.
        release.findViewById(R.id.seven_day_type).performClick();
        release.findViewById(R.id.first_next).performClick();
        ((EditText) release.findViewById(R.id.edittext_days)).setText("10");
        // On the second page, 10 days is refused with error_rate_day_max and 60 days is accepted.
        assertEquals(text(R.string.error_rate_day_max), toastAfter(release, R.id.second_next));
        ((EditText) release.findViewById(R.id.edittext_days)).setText("60");
        release.findViewById(R.id.second_next).performClick();
        ((EditText) release.findViewById(R.id.edittext_purpase)).setText("买材料");
        release.findViewById(R.id.third_next).performClick();
    }

    /** The attachment picker's item: 0 camera, 1 gallery; returns the request it started. */
    private static Intent pick(ReleaseLoanActivity release, int item) {
        // In the dialog, item 0 is the camera and item 1 is the gallery; the next started activity
        // is the request that item made.
        release.findViewById(R.id.txt_attachment).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void takePhoto(ReleaseLoanActivity release) throws Exception {
        // The app chooses the output uri. The test writes a JPEG at that path, as a camera would,
        // and returns RESULT_OK with an empty intent, so the screen must read the file from the
        // uri it handed out.
        Intent camera = pick(release, 0);
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        jpeg(new File(out.getPath()), 0xff3366cc);
        shadowOf(release).receiveResult(camera, Activity.RESULT_OK, new Intent());
    }

    /** Taps the view (twice, 100 ms apart, for a double tap), then lets the tap timeouts pass. */
    private static void tap(android.view.View view, int taps) {
        // Each tap is a DOWN at t and an UP at t+30, and the taps start 100 ms apart. Idling the
        // looper for a second afterwards lets the pending single-tap and double-tap timeouts fire.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < taps; i++, t += 100) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 20, 20, 0));
        }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aClosedLoanIsCopiedWithNinePhotosPreviewedAndPublished() throws Exception {
        ReleaseLoanActivity release = reapply();
        fillPages(release);

        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
        // Eight images are written and listed, so the one photo taken later brings the loan to
        // nine attachments.
        Media.rows = new MatrixCursor(new String[] {"_id", "_data", "_display_name", "_size"});
        for (int i = 0; i < 8; i++) {
            File f = new File(dir, "IMG_" + i + ".jpg");
            // The colour changes by i * 20 per image, so no two files have the same bytes.
            jpeg(f, 0xff00aa00 + i * 20);
            Media.rows.addRow(new Object[] {i, f.getPath(), f.getName(), f.length()});
        }
        Intent request = pick(release, 1);
        CustomGalleryActivity gallery = Robolectric.buildActivity(CustomGalleryActivity.class, request).setup().get();
        GridView grid = gallery.findViewById(R.id.gridGallery);
        // The grid's cells appear only after the gallery has read the rows, so the clicks wait
        // until all eight are there.
        Backend.waitFor(() -> grid.getChildCount() == 8);
        for (int i = 0; i < 8; i++) {
            // Clicking a cell selects it; the ok button then returns all eight selections.
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        // The sleep gives background work time to finish, and idle then runs what it posted to the
        // main thread, before the screenshot is taken.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.save(gallery, "gallery");
        gallery.findViewById(R.id.btnGalleryOk).performClick();
        // The gallery's result intent is passed to the form by hand.
        shadowOf(release).receiveResult(request, Activity.RESULT_OK, shadowOf(gallery).getResultIntent());
        takePhoto(release);
        // 8 images from the gallery plus 1 from the camera gives 9.
        assertEquals(9, release.attachments.size());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.save(release, "release_loan");
        // With nine attachments a tenth is refused, and the warning_attachment_max toast shows.
        assertEquals(text(R.string.warning_attachment_max), toastAfter(release, R.id.txt_attachment));

        release.findViewById(R.id.btn_preview).performClick();
        LoanPreviewActivity preview = Screens.launch(Screens.nextStarted());
        // Waits until the preview has loaded a repayableval above the 20000 principal.
        Backend.waitFor(() -> preview.loan.repayableval > 20000);
        Screens.save(preview, "loan_preview");
        ((LinearLayout) preview.findViewById(R.id.attachment_images)).getChildAt(0).findViewById(R.id.thumbnail_image).performClick();
        // Tapping the first thumbnail opens ImageViewActivity; the pager then moves to the second
        // image, which is found by its tag image#1.
        ImageViewActivity viewer = Screens.launch(Screens.nextStarted());
        ImageViewTouchViewPager pager = viewer.findViewById(R.id.image_view_pager);
        pager.setCurrentItem(1);
        TouchImageView image = pager.findViewWithTag("image#1");
        // A double tap zooms the image past 1.9 times, and a later single tap closes the viewer.
        tap(image, 2);
        Backend.waitFor(() -> image.getScale() > 1.9f);
        Screens.save(viewer, "image_view");
        tap(image, 1);
        assertTrue(viewer.isFinishing());

        preview.findViewById(R.id.btn_submit).performClick();
        // Publishing asks for confirmation; its positive button posts the loan and starts
        // MainActivity with type 4.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent main = Screens.nextStarted();
        assertEquals(4, main.getIntExtra("type", 0));
        // MainActivity type 4 opens LoanMyDetailActivity for the new loan.
        Robolectric.buildActivity(MainActivity.class, main).setup();
        LoanMyDetailActivity detail = Screens.launch(Screens.nextStarted());
        Backend.waitFor(() -> detail.rootView.getVisibility() == android.view.View.GONE);
        Screens.save(detail, "loan_my_detail_new");

        // The published loan's id is read from the Loan extra of the type 4 intent.
        String id = ((Loan) main.getSerializableExtra("loan")).loanid;
        JsonObject loan = new Gson().fromJson(server.call(phone, "loan.myorder.detail.get", "{\"loanid\":\"" + id + "\"}"), JsonObject.class).getAsJsonObject("resp");
        // The server stores 20000 even though the form showed 2, and it stores the 7-day raise
        // period as loandaycount.
        assertEquals(20000.0, loan.get("loanmainval").getAsDouble(), 0);
        assertEquals(7, loan.get("loandaycount").getAsInt());
        JsonArray files = new Gson().fromJson(server.call(phone, "loan.attachment.list.get", "{\"loanid\":\"" + id + "\"}"), JsonObject.class)
                .getAsJsonObject("resp").getAsJsonArray("attachments");
        assertEquals(9, files.size());
        // The ninth listed file is fetched from its url; every JPEG stream begins with the byte
        // 0xff.
        try (java.io.InputStream in = new URL(files.get(8).getAsJsonObject().get("url").getAsString()).openStream()) {
            assertEquals(0xff, in.read());
        }
    }

    @Test
    public void theFormsOwnSubmitRetriesAFailedUploadAndSendsTheAmountInYuan() throws Exception {
        ReleaseLoanActivity release = reapply();
        fillPages(release);
        takePhoto(release);
        // Pointing apiUrl at a path that does not exist makes the upload fail, after which the
        // button comes back enabled along with the upload_failed toast.
        AppConfig.apiUrl = AppConfig.serverUrl + "none";
        release.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(() -> release.findViewById(R.id.btn_submit).isEnabled());
        assertEquals(text(R.string.upload_failed), ShadowToast.getTextOfLatestToast());
        // Backend.start() is called again before the retry, which then succeeds and finishes the
        // form.
        Backend.start();
        release.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(release::isFinishing);
        // The first loan in the loanstatus [1] list is the new one. Its principal is 20000, and
        // only the one photo was stored, so the failed attempt left no extra file.
        JsonObject mine = new Gson().fromJson(server.call(phone, "loan.myorder.list.get", "{\"loanstatus\":[1]}"), JsonObject.class)
                .getAsJsonObject("resp").getAsJsonArray("loans").get(0).getAsJsonObject();
        assertEquals(20000.0, mine.get("loanmainval").getAsDouble(), 0);
        assertEquals(1, new Gson().fromJson(server.call(phone, "loan.attachment.list.get", "{\"loanid\":\"" + mine.get("loanid").getAsString()
                + "\"}"), JsonObject.class).getAsJsonObject("resp").getAsJsonArray("attachments").size());
    }
}
