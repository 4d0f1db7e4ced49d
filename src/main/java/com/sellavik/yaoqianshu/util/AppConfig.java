/*
 * Holds app-wide settings as mutable static fields: endpoint URLs, version values and flags that
 * screens set and read to signal one another. buildApiUrl picks the request URL from the HTTP
 * method, and shareToWeChat posts a link to the app download page on the WeChat timeline. The
 * fields are plain statics, so they return to these initial values whenever the process restarts.
 */
package com.sellavik.yaoqianshu.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.activity.Application;

import java.text.MessageFormat;

public class AppConfig {

    public static int           appVersionCode        = 91000;
    public static String        apiVersion            = "2.0";
    public static String        httpScheme            = "http://";

    public static String        apiUrl                = "https://api.lender.example/api";
    public static String        serverUrl             = "https://api.lender.example/";
    public static String        weChatApiUrl          = "https://api.weixin.qq.com";
    /**
     * For GET requests MessageFormat fills {0} with the interface name; see buildApiUrl.
     */
    public static String        apiUrlFormat          = "https://api.lender.example/api?c={0}";
    public static String        oauthJumpUrl          = "https://m.lender.example/oauth/jump?sourceid=";
    public static String        agreementUrl          = "https://api.lender.example/agreement.html";
    public static String        borrowInfoUrl          = "https://api.lender.example/brrow_information.html";
    public static String        contactUrl            = "https://api.lender.example/contact.html";
    public static String        guideUrl              = "https://api.app.example";
    public static String        webUrl                = "https://api.sample.example";
    public static String        appDownloadUrl        = "http://a.app.qq.com/o/simple.jsp?pkgname=com.sellavik.yaoqianshu";

    /**
     * Set to true when the user accepts the agreement dialog, either by its OK button or by its
     * link; the cancel button leaves it unchanged.
     */
    public static boolean       agreementShown        = false;

    /**
     * Read and cleared by WelcomeActivity, which then closes at once.
     */
    public static boolean       exitRequested;

    /**
     * Set by WXEntryActivity when a share comes back successful; the next screen that resumes
     * posts the share reward and clears it.
     */
    public static boolean       shareSucceeded;

    public static int           lowestLoanAmount;


    /**
     * Method 0 with interface name x gives apiUrlFormat with x in place of {0}; any other method
     * gets the bare apiUrl, and the name travels in the body as c. MessageFormat inserts the name
     * without URL-encoding it.
     */
    public static String buildApiUrl(int method, String idiom) {
        // 0 表示 GET 请求
        return method == 0 ? MessageFormat.format(apiUrlFormat, idiom) : apiUrl;
    }

    public static void shareToWeChat() {
        IWXAPI api = WXAPIFactory.createWXAPI(Application.getInstance(), "YOUR_WECHAT_APP_ID", false);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = appDownloadUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = Application.getInstance().getString(R.string.app_share_weixin);
        Bitmap thumb = BitmapFactory.decodeResource(Application.getInstance().getResources(), R.drawable.ic_launcher);
        msg.thumbData = Util.bmpToByteArray(thumb, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A timestamped transaction string lets the WeChat response be matched to this request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Posts to the timeline rather than to a single chat.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }
}
