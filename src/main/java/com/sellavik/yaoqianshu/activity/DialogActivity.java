package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.sellavik.yaoqianshu.util.AppConfig;

/**
 * Pop-up with a normal and a success layout, each with a close button and a WeChat button.
 */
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
        this.setContentView(2130903075);
        this.initViews();
        this.dialogType = this.getIntent().getIntExtra("type", 0);
        // Type 1 shows the success layout. Any other value, including 0 when the extra is missing,
        // shows the normal one. Only the visible layout's buttons get listeners.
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
        this.normalLayout = this.findViewById(2131492992);
        this.closeButton = this.findViewById(2131492993);
        this.wechatButton = this.findViewById(2131492994);
        this.successLayout = this.findViewById(2131492995);
        this.successCloseButton = this.findViewById(2131492996);
        this.successWechatButton = this.findViewById(2131492997);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            // Case ids must match the buttons found in initViews.
            case 2131492993:
            case 2131492996: {
                this.finish();
                break;
            }
            case 2131492994:
            case 2131492997: {
                // Without WeChat installed, a toast shows and the dialog stays open. Otherwise
                // WeChat opens and the dialog closes.
                if (!WXAPIFactory.createWXAPI(Application.getInstance(), "WECHAT_APP_ID_PLACEHOLDER", false).isWXAppInstalled()) {
                    Application.showLongToast(2131034556);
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
