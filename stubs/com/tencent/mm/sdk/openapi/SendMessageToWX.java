// Stand-in for the WeChat SDK: sharing a message to a chat or to the moments timeline.
package com.tencent.mm.sdk.openapi;

import android.os.Bundle;

public class SendMessageToWX {

    public static class Req extends BaseReq {

        public static final int WXSceneSession = 0;
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;

        @Override
        public int getType() {
            return WXAPIFactory.COMMAND_SENDMESSAGE_TO_WX;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putInt("_wxapi_sendmessagetowx_req_scene", scene);
            bundle.putString("_wxmessage_title", message.title);
            bundle.putString("_wxmessage_description", message.description);
            bundle.putByteArray("_wxmessage_thumbdata", message.thumbData);
            // Only a web page can be shared here; the SDK takes any media object and rejects
            // oversized thumbnails.
            bundle.putString("_wxwebpageobject_webpageUrl", ((WXWebpageObject) message.mediaObject).webpageUrl);
        }
    }

    public static class Resp extends BaseResp {

        @Override
        public int getType() {
            return WXAPIFactory.COMMAND_SENDMESSAGE_TO_WX;
        }
    }
}
