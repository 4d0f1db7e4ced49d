/*
 * Checks the session-expired dialog end to end. expiredSessionDialog plants an app session, makes
 * the server issue a newer one for the same phone and opens the home screen, whose calls then
 * fail; it waits for the dialog and checks that only one was shown. The cancel test follows the
 * relogin intent back into the single-task home screen and on to the login screen. The OK test
 * follows it to the welcome screen, then checks that a fresh login survives the next home screen.
 */
package com.sellavik.yaoqianshu.util;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;
import com.sellavik.yaoqianshu.activity.MainActivity;
import com.sellavik.yaoqianshu.activity.WelcomeActivity;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;
import com.sellavik.yaoqianshu.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** a reply with result 1006 opens the one session-expired dialog; both choices log out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DialogUtilTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        // Clears static state left by earlier tests; otherwise an old currentDialog could satisfy
        // the wait before the new one shows.
        Application.logout();
        AppConfig.agreementShown = false;
        DialogUtil.currentDialog = null;
    }

    /** Logs a fresh phone in, lets its session lapse and opens the home screen, whose calls answer 1006. */
    private ActivityController<MainActivity> expiredSessionDialog() throws Exception {
        // The nanoTime remainder plus 100000000 always has nine digits, and substring(1) drops the
        // leading 1. For example, a remainder of 4321 gives 147 followed by 00004321.
        String phone = "147" + String.valueOf(System.nanoTime() % 100000000 + 100000000).substring(1);
        Backend.loginAs(phone);
        Backend.start().login(phone); // the account logs in on another device: this session lapses
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Backend.waitFor(() -> DialogUtil.currentDialog != null && DialogUtil.currentDialog.isShowing());
        // Waits real time so the other failing replies are handled before counting; none of them
        // may open a second dialog.
        Thread.sleep(500); // the screen's other calls answer 1006 as well
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        return main;
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void cancelLogsOutAndOpensTheLoginScreen() throws Exception {
        ActivityController<MainActivity> main = expiredSessionDialog();
        Dialog dialog = DialogUtil.currentDialog;
        // The dialog shows the first_open_message string as its text.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.first_open_message),
                ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());
        save(dialog, "session_expired");

        dialog.findViewById(R.id.dialog_cancel_button).performClick();
        assertFalse(dialog.isShowing());
        Intent relogin = Screens.nextStarted();
        // The relogin intent is told apart by its int extra type, which is 2 here.
        assertEquals(2, relogin.getIntExtra("type", 0));
        // The home screen is singleTask: the one instance gets the intent.
        main.newIntent(relogin);
        // Checked after newIntent, which is where the home screen handles the relogin intent.
        assertNull(Application.getToken());
        assertNull(Application.getUser());
        assertEquals(WXEntryActivity.class.getName(), className(Screens.nextStarted()));
        // The home screen ends up finishing, leaving the login screen started above.
        assertTrue(main.get().isFinishing());
        // singleTask (its onNewIntent routes) also clears the screens of the lapsed session above it.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(relogin.getComponent(), 0).launchMode);
    }

    @Test
    public void okLogsOutAndReturnsToTheWelcomeScreen() throws Exception {
        ActivityController<MainActivity> main = expiredSessionDialog();
        DialogUtil.currentDialog.findViewById(R.id.dialog_positive_button).performClick();
        // The positive button sets this flag; it is cleared again once the welcome screen is
        // launched, as checked below.
        assertTrue(AppConfig.agreementShown);
        main.newIntent(Screens.nextStarted());
        assertNull(Application.getToken());
        assertTrue(main.get().isFinishing());
        // Launched from the next recorded start, the welcome screen stays open and routes to the
        // login screen, since no session remains.
        WelcomeActivity welcome = Screens.launch(Screens.nextStarted());
        assertFalse(welcome.isFinishing());
        assertFalse(AppConfig.agreementShown);
        assertEquals(WXEntryActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());

        // The next start after a new login keeps the session.
        Backend.loginAs("147" + String.valueOf(System.nanoTime() % 100000000 + 100000000).substring(1));
        // A new phone from the same 147 scheme gives a fresh valid session. Building the home
        // screen must neither finish it nor replace the token.
        String token = Application.getToken();
        assertFalse(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        assertEquals(token, Application.getToken());
    }

    private static void save(Dialog dialog, String name) throws Exception {
        // Draws the dialog's own window, which is separate from the activity's, so Screens.save
        // does not apply.
        View root = dialog.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, as in Screens.save, but the file is not
        // returned.
        try (FileOutputStream out = new FileOutputStream(new File("target", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
