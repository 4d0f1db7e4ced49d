/*
 * Starts the app from its welcome screen under Robolectric against the stub backend and reports
 * the activity that the welcome screen forwards to.
 */
package com.sellavik.yaoqianshu;

import android.app.Activity;

import com.sellavik.yaoqianshu.activity.WelcomeActivity;
import com.sellavik.yaoqianshu.test.Backend;
import com.sellavik.yaoqianshu.test.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric creates the Application from the manifest and launches WelcomeActivity
 * against the stub backend; the screen it reaches is saved as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Backend.start();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // WelcomeActivity's setup starts the next screen. The intent it started is taken from
        // Screens and launched, and that activity is the one that is named and saved.
        Activity reached = Screens.launch(Screens.nextStarted());
        System.out.println("Start: " + reached.getClass().getSimpleName() + " shown, screenshot "
                + Screens.save(reached, "start"));
    }
}
