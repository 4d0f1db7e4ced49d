/*
 * Checks where the launch screen routes. With the stored session cleared, it starts the login
 * screen. With a session stored through the stub backend, it starts the home screen, which the
 * test then launches itself to count its tabs.
 */
package com.sellavik.yaoqianshu.activity;

import android.widget.TabHost;

import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;
import com.sellavik.yaoqianshu.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** launch and route. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Before
    public void setUp() throws Exception {
        // The stub backend must be up first, since the routing below depends on it.
        Backend.start();
        // Logging out first keeps a session stored by an earlier test from changing the route.
        Application.logout();
    }

    @Test
    public void withoutASessionTheLoginScreenOpens() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        assertEquals(WXEntryActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void withAStoredSessionMainActivityOpensWithFourTabs() throws Exception {
        Backend.loginAs("13900000001");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The started intent is only recorded, so the home screen is built here from that intent.
        MainActivity main = Screens.launch(Screens.nextStarted());
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        assertEquals(4, tabs.getTabWidget().getTabCount());
        assertTrue(main.getSupportFragmentManager().getFragments().size() > 0);
    }
}
