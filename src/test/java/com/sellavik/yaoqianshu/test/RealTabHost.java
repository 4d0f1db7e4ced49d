/*
 * Empty shadow classes: having no @Implementation methods, they let every TabHost and TabSpec call
 * run its framework code.
 */
package com.sellavik.yaoqianshu.test;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost and TabSpec shadows keep tabs in a list and add no tab views; these
 * replace them and implement nothing, so TabHost runs as on a device.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * Needed as well, since TabSpec has its own stock shadow alongside TabHost's.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
