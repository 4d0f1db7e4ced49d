/*
 * Opens the guide list from the home menu, checks it has five entries, and shows that tapping
 * entry n loads guide page n from the server into a WebView. The loaded page is fetched directly
 * and must mention the tapped entry's text, tying the list and the page content together.
 */
package com.sellavik.yaoqianshu.activity;

import android.webkit.WebView;
import android.widget.ListView;

import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;
import com.sellavik.yaoqianshu.util.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** the guide list opens guide page n from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GuideActivityTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
        Application.logout();
        // A phone number built from "1372" and the current time in milliseconds mod 10000000, so
        // each run logs in as a new account.
        Backend.loginAs("1372" + System.currentTimeMillis() % 10000000);
    }

    @Test
    public void aGuideItemOpensItsPageFromTheServer() throws Exception {
        MainActivity main = MainActivityTest.home();
        MainActivityTest.menuItem(main, R.id.new_guide).performClick();
        GuideActivity guide = Screens.launch(Screens.nextStarted());
        ListView list = guide.findViewById(R.id.list);
        assertEquals(5, list.getAdapter().getCount());
        Screens.save(guide, "guide");
        // Tapping position 1 must load page 1.html under AppConfig.guideUrl, so list positions and
        // page numbers line up.
        list.performItemClick(list.getChildAt(1), 1, 1);
        GuideDetailActivity detail = Screens.launch(Screens.nextStarted());
        String url = shadowOf((WebView) detail.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(AppConfig.guideUrl + "/guide/1.html", url);
        // The fetched page must contain the same entry's text, so the right page was opened and
        // not just any page.
        assertTrue(SettingActivityTest.fetch(url).contains(list.getAdapter().getItem(1).toString()));
    }
}
