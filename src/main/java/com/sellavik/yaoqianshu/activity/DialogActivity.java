/*
 * Shows one of two share prompts, chosen by the intent's type extra, and handles their buttons in
 * a single onClick. Type 1 shows the second layout; any other value, including the default 0 when
 * the extra is missing, shows the first. Only the visible layout's buttons get this activity as
 * their listener. Closing finishes the activity, while sharing first checks through the WeChat SDK
 * that WeChat is installed.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.AppConfig;

public class DialogActivity extends Activity implements View.OnClickListener {
    private View normalLayout;
    private View closeButton;
    private View wechatButton;
    private View successLayout;
    private View successCloseButton;
    private View successWechatButton;
    private int dialogType;

    @Override
    protected void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        this.setContentView(R.layout.activity_dialog);
        this.initViews();
        this.dialogType = this.getIntent().getIntExtra("type", 0);
        if (this.dialogType == 1) {
            this.normalLayout.setVisibility(View.GONE);
            this.successLayout.setVisibility(View.VISIBLE);
            this.successCloseButton.setOnClickListener(this);
            this.successWechatButton.setOnClickListener(this);
        }
        else {
            this.normalLayout.setVisibility(View.VISIBLE);
            this.successLayout.setVisibility(View.GONE);
            this.closeButton.setOnClickListener(this);
            this.wechatButton.setOnClickListener(this);
        }
    }

    private void initViews() {
        this.normalLayout = this.findViewById(R.id.share);
        this.closeButton = this.findViewById(R.id.close);
        this.wechatButton = this.findViewById(R.id.shareBtn);
        this.successLayout = this.findViewById(R.id.shareNewYear);
        this.successCloseButton = this.findViewById(R.id.closeNewYear);
        this.successWechatButton = this.findViewById(R.id.shareBtnNewYear);
    }

    @Override
    public void onClick(final View v) {
        // Both close buttons and both share buttons fall into the same cases, so the two layouts
        // behave alike.
        switch (v.getId()) {
            case R.id.close:
            case R.id.closeNewYear: {
                this.finish();
                break;
            }
            case R.id.shareBtn:
            case R.id.shareBtnNewYear: {
                // When WeChat is missing the user sees a long toast and the prompt stays open; the
                // activity finishes only after shareToWeChat has been called.
                if (!WXAPIFactory.createWXAPI(Application.getInstance(), "WECHAT_APP_ID_PLACEHOLDER", false).isWXAppInstalled()) {
                    Application.showLongToast(R.string.no_we_chat);
                    break;
                }
                AppConfig.shareToWeChat();
                this.finish();
                break;
            }
            default:
                break;
        }
    }
}
