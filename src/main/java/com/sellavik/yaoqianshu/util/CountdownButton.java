/*
 * Turns a TextView into a countdown button: once started, it stays disabled and shows the seconds
 * left on each tick, then re-enables with the finish text and colors. The total run is
 * AppConfig.appVersionCode milliseconds, read at construction, in one-second ticks.
 */
package com.sellavik.yaoqianshu.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountdownButton extends CountDownTimer {

    private TextView button;
    private String tickSuffix;
    private int finishText;
    private int tickBackground;
    private int tickTextColor;
    private int finishTextColor;
    private int finishBackground;

    public CountdownButton(TextView button, String tickSuffix, int finishText, int tickTextColor, int finishTextColor, int tickBackground, int finishBackground) {
        super(AppConfig.appVersionCode, 1000);
        this.button = button;
        this.finishText = finishText;
        this.tickSuffix = tickSuffix;
        this.tickBackground = tickBackground;
        this.tickTextColor = tickTextColor;
        this.finishTextColor = finishTextColor;
        this.finishBackground = finishBackground;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Integer division floors, so 90500 ms left shows 90 followed by tickSuffix.
        button.setText((millisUntilFinished / 1000) + tickSuffix);
        button.setTextColor(tickTextColor);
        button.setBackgroundColor(tickBackground);
    }

    @Override
    public void onFinish() {
        // finishText is a string resource id, while the four color fields hold color values, not
        // resource ids.
        button.setText(finishText);
        button.setEnabled(true);
        button.setTextColor(finishTextColor);
        button.setBackgroundColor(finishBackground);
    }
}
