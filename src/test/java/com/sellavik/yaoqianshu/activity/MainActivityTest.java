/*
 * Tests the home screen against the backend: the user's balance, the notice badge and the user
 * tab; the menu's entries; leaving by two back presses; and the update offer. home builds
 * MainActivity and waits until the "updateTime" preference is stored, taken here as the sign its
 * first replies are in, and menuItem opens the menu popup and returns one of its items. The update
 * tests set the server's latest version and clear it in finally, so later tests are offered
 * nothing.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TabHost;
import android.widget.TextView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.entity.User;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.PreferenceUtil;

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
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home (tabs, menu, badge, back press) and update check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    /**
     * Static, so it keeps counting across the class's tests and two setUps within one clock tick
     * still get different phones.
     */
    private static int next;
    private BackendServer server;
    private String phone;

    @Before
    public void setUp() throws Exception {
        server = Backend.start();
        Application.logout();
        // For example a remainder of 1234567 with next at 0 gives "13701234567".
        phone = "1370" + (System.currentTimeMillis() % 10000000 + next++);
    }

    /** The logged-in home screen, as WelcomeTimerTask starts it, with its first replies in. */
    static MainActivity home() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        Backend.waitFor(() -> PreferenceUtil.getString(main, "updateTime") != null);
        return main;
    }

    static View menuItem(MainActivity main, int id) {
        main.findViewById(R.id.menu).performClick();
        // The application's newest popup window is taken to be the menu the click just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void homeShowsTheUsersDataTheBadgeAndTheMenu() throws Exception {
        User user = Backend.loginAs(phone);
        // A red packet of 5 is added and claimed, giving the 5.0 balance checked below.
        String red = server.addRedPacket(phone, 5, 0);
        server.call(phone, "user.red.item.post", "{\"triggerid\":\"" + red + "\"}");
        MainActivity main = home();
        Backend.waitFor(() -> main.findViewById(R.id.notice_badge).getVisibility() == View.VISIBLE);
        String unread = server.call(phone, "notice.update.remind.get", "{}");
        // The unread count the app stored must match the server's newnoticecount; the closing
        // brace pins it as the reply's last member.
        assertTrue(unread, unread.contains("\"newnoticecount\":" + PreferenceUtil.getInt(main, "noticeCount") + "}"));
        assertEquals(5.0, Application.getUser().accountval, 0);
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        // Tab 3 holds the user centre, whose user_name must show the logged-in user's nickname.
        tabs.getTabWidget().getChildTabViewAt(3).performClick();
        Backend.waitFor(() -> main.findViewById(R.id.user_name) != null
                && user.nickname.equals(((TextView) main.findViewById(R.id.user_name)).getText().toString()));
        Screens.save(main, "home");

        menuItem(main, R.id.i_want_loan).performClick();
        // i_want_loan switches the home to tab 1 rather than starting a screen.
        assertEquals(1, tabs.getCurrentTab());
        menuItem(main, R.id.find_some_one).performClick();
        assertEquals(SearchActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        menuItem(main, R.id.new_guide).performClick();
        assertEquals(GuideActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        main.findViewById(R.id.notice).performClick();
        assertEquals(NoticeActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    private static void back(MainActivity main) {
        // A down and an up event are both sent, making one full press.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void oneBackPressHintsASecondWithinTwoSecondsLeaves() throws Exception {
        Backend.loginAs(phone);
        MainActivity main = home();
        back(main);
        assertEquals(main.getString(R.string.press_back_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Sleeping past two seconds lets the first press's window lapse, so the next press hints
        // again instead of leaving.
        Thread.sleep(2100);
        ShadowToast.reset();
        back(main);
        assertEquals(main.getString(R.string.press_back_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // This third press comes within two seconds of the second, so the screen finishes.
        back(main);
        assertTrue(main.isFinishing());
    }

    private static Dialog updateDialog(MainActivity main) throws Exception {
        // the check is the last of the three requests onResume sends
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return main.updateDialog.isShowing() ? main.updateDialog : null;
    }

    @Test
    public void aNewerVersionIsOfferedAndOpensTheDownload() throws Exception {
        Backend.loginAs(phone);
        server.setLatestVersion("2.3.0", "8.6M", false, "Faster loans");
        try {
            MainActivity main = home();
            // The newest dialog must be the update dialog itself, not some other dialog shown on
            // resume.
            Backend.waitFor(() -> ShadowDialog.getLatestDialog() == main.updateDialog && main.updateDialog.isShowing());
            TextView info = main.updateDialog.findViewById(R.id.update_info);
            assertTrue(info.getText().toString().contains("2.3.0"));
            assertTrue(info.getText().toString().contains("8.6M"));
            assertTrue(info.getText().toString().contains("Faster loans"));
            // next stays visible because this offer is not forced.
            assertEquals(View.VISIBLE, main.updateDialog.findViewById(R.id.next).getVisibility());
            main.updateDialog.findViewById(R.id.update).performClick();
            Intent view = Screens.nextStarted();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(AppConfig.appDownloadUrl, view.getDataString());
            assertFalse(main.updateDialog.isShowing());
        } finally {
            // Clears the offered version so later tests see no update dialog.
            server.setLatestVersion(null, "", false, "");
        }
    }

    @Test
    public void onlyAVersionNewerThanTheAppsIsOfferedAndAForcedOneHasNoNext() throws Exception {
        Backend.loginAs(phone);
        // The app's own version is offered, which must not count as newer.
        server.setLatestVersion(Application.getVersionName(), "8.6M", false, "Same");
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = controller.get();
            assertNull(updateDialog(main));
            server.setLatestVersion("10.0", "9M", true, "Must update");
            // Pausing and resuming makes onResume send its requests again, now with the forced
            // 10.0 offer in place.
            controller.pause().resume();
            Backend.waitFor(() -> main.updateDialog.isShowing());
            assertEquals(View.GONE, main.updateDialog.findViewById(R.id.next).getVisibility());
            // A forced offer hides next and cannot be dismissed by cancelling.
            assertFalse(shadowOf(main.updateDialog).isCancelable());
        } finally {
            server.setLatestVersion(null, "", false, "");
        }
    }
}
