/*
 * Reaches SettingActivity the way a user does, from the user centre tab of
 * MainActivityTest.home(), and checks its rows. The push toggle writes a preference and logs to
 * PushManager, and clearing the image cache shows a toast. Three rows open WebActivity on
 * configured pages, and fetch confirms those pages are served. Logout ends at the WeChat login
 * screen with the token cleared. Each test logs in a new phone number.
 */
package com.sellavik.yaoqianshu.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TabHost;
import android.widget.ToggleButton;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;
import com.sellavik.yaoqianshu.util.AppConfig;
import com.sellavik.yaoqianshu.util.PreferenceUtil;
import com.sellavik.yaoqianshu.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: push switch, clear cache, the rule / about / feedback pages, logout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingActivityTest {

    private static int next;

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Application.logout();
        // The counter is added to the time before concatenation; for example, a time part of
        // 1234567 with next at 0 gives 13711234567. This way two setUps in the same millisecond
        // still get different phones.
        Backend.loginAs("1371" + (System.currentTimeMillis() % 10000000 + next++));
    }

    /** Home → user centre tab → "setting", as a user gets there. */
    static SettingActivity openSettings() throws Exception {
        MainActivity main = MainActivityTest.home();
        ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(3).performClick();
        // Tab 3 is the user centre; its setting row exists only once the tab's content has been
        // built, hence the wait.
        Backend.waitFor(() -> main.findViewById(R.id.user_setting) != null);
        main.findViewById(R.id.user_setting).performClick();
        return Screens.launch(Screens.nextStarted());
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole body and decodes it as UTF-8, which the Chinese titles checked below
            // need.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void pushSwitchClearCacheAndTheInfoPages() throws Exception {
        SettingActivity settings = openSettings();
        Screens.save(settings, "settings");

        settings.findViewById(R.id.notice).performClick();
        SettingNoticeActivity notice = Screens.launch(Screens.nextStarted());
        ToggleButton toggle = notice.findViewById(R.id.toggle_notice);
        // The switch starts on, matching the notice preference's default of true.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(PreferenceUtil.getBoolean(notice, "notice", true));
        List<ShadowLog.LogItem> push = ShadowLog.getLogsForTag("PushManager");
        // Reads the newest PushManager entry, so earlier entries do not affect the check.
        assertEquals("push off", push.get(push.size() - 1).msg);

        settings.findViewById(R.id.clear_image).performClick();
        assertEquals(settings.getString(R.string.cleared_image_cache), ShadowToast.getTextOfLatestToast());

        int[] rows = {R.id.rule, R.id.about, R.id.feedback};
        String[] urls = {AppConfig.borrowInfoUrl, AppConfig.agreementUrl, AppConfig.contactUrl};
        String[] titles = {"借款须知", "用户协议", "联系我们"};
        for (int i = 0; i < 3; i++) {
            settings.findViewById(rows[i]).performClick();
            WebActivity web = Screens.launch(Screens.nextStarted());
            // The url the WebView last loaded is compared with AppConfig and then fetched, and the
            // page must contain the row's title.
            String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
            assertEquals(urls[i], url);
            assertTrue(fetch(url).contains(titles[i]));
        }
    }

    @Test
    public void logoutReturnsToTheLoginScreen() throws Exception {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.logout).performClick();
        // Logout starts MainActivity; once it is launched the token is null, and the screen it
        // starts then starts WXEntryActivity.
        Intent main = Screens.nextStarted();
        Screens.launch(main);
        assertNull(Application.getToken());
        Screens.launch(Screens.nextStarted());
        assertEquals(WXEntryActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        // Logout also resets agreementShown.
        assertFalse(AppConfig.agreementShown);
    }
}
