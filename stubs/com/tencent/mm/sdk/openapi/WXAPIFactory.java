// Stand-in for the WeChat SDK: the app talks to the WeChat app by intents. A request goes to the
// package com.tencent.mm when it is installed; an answer comes back as an intent to the app's
// WXEntryActivity, whose extras handleIntent turns into a response for the handler.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class WXAPIFactory {

    static final String WECHAT_PACKAGE = "com.tencent.mm";
    static final String COMMAND = "_wxapi_command_type";
    static final String IS_RESPONSE = "_wxapi_is_response";
    static final int COMMAND_SENDAUTH = 1;
    static final int COMMAND_SENDMESSAGE_TO_WX = 2;

    /**
     * checkSignature is ignored here; the SDK verifies WeChat's package signature when it is true.
     */
    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {

            @Override
            public boolean registerApp(String id) {
                return isWXAppInstalled();
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    context.getPackageManager().getPackageInfo(WECHAT_PACKAGE, 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!isWXAppInstalled()) {
                    return false;
                }
                Bundle bundle = new Bundle();
                req.toBundle(bundle);
                bundle.putString("_wxapi_appid", appId);
                Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WECHAT_PACKAGE).putExtras(bundle);
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // A request intent gives false and never reaches onReq, unlike the SDK, which
                // hands it to onReq.
                if (intent == null || !intent.getBooleanExtra(IS_RESPONSE, false)) {
                    return false;
                }
                BaseResp resp = intent.getIntExtra(COMMAND, 0) == COMMAND_SENDAUTH
                        ? new SendAuth.Resp() : new SendMessageToWX.Resp();
                resp.fromBundle(intent.getExtras());
                handler.onResp(resp);
                return true;
            }
        };
    }
}
