/*
 * Single callback with no arguments, run through onAction.
 */
package com.sellavik.yaoqianshu.Listener;

public interface ActionListener {
    public void onAction();
}
