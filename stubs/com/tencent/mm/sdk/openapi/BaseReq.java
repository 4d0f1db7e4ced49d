// Stand-in for the WeChat SDK: a request the app sends to WeChat.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public abstract class BaseReq {

    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        // Lacks the SDK's abstract checkArgs, so nothing checks a request before sending.
        bundle.putInt(WXAPIFactory.COMMAND, getType());
        bundle.putString("_wxapi_basereq_transaction", transaction);
    }
}
