// Stand-in for the WeChat SDK: a web page as the object of a shared message.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {

    public String webpageUrl;
}
