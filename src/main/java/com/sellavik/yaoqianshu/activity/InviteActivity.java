/*
 * Lets the user share an invitation link through WeChat. onCreate creates an IWXAPI instance and
 * wires the back, share and history buttons to listeners that hold this activity. shareWeChat
 * builds a web-page message whose link is the configured jump URL with the user id appended and
 * sends it through that instance; its flag picks both the title and the target scene. Each
 * onResume clears the shared shareSucceeded flag in AppConfig.
 */
package com.sellavik.yaoqianshu.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.platformtools.Util;
import com.sellavik.yaoqianshu.R;
import com.sellavik.yaoqianshu.util.AppConfig;

public class InviteActivity extends Activity
{
	IWXAPI wxApi;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite);
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
		((TextView) findViewById(R.id.header_title_text)).setText(R.string.title_invite);
		findViewById(R.id.header_back_button).setOnClickListener(new InviteBackListener(this));
		findViewById(R.id.btn_friend_circle).setOnClickListener(new InviteShareClickListener(this));
		findViewById(R.id.btn_share_history).setOnClickListener(new InviteOpenHistoryListener(this));
	}

	void shareWeChat(final int flag)
    {
    	WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = AppConfig.oauthJumpUrl + Application.getUserId();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // flag 0 takes the text_invite_friends title, any other flag text_invite_friend.
        if (flag == 0)
            msg.title = getString(R.string.text_invite_friends);
        else
        	msg.title = getString(R.string.text_invite_friend);
        // The real name is used unless it is null or empty, in which case the nickname stands in.
        String name = TextUtils.isEmpty(Application.getUser().userrealname) ?
        		Application.getUser().nickname : Application.getUser().userrealname;
        msg.description = getString(R.string.text_invite_time) + name + getString(R.string.text_invite_tip);
        // The launcher icon is decoded and converted to bytes to serve as the message thumbnail.
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        msg.thumbData = Util.bmpToByteArray(thumb, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        // flag 0 shares to the moments timeline, anything else to a chat
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }
	
	/**
	 * Tags a request with the type followed by the current time in milliseconds, so "webpage" at
	 * 1500 ms gives "webpage1500"; a null type gives the time alone.
	 */
	private String buildTransaction(String type)
    {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

	@Override
	protected void onResume()
	{
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onPageStart(getString(R.string.title_invite));
		com.analytics.agent.AnalyticsAgent.onResume(this);
		// shareSucceeded is cleared on every resume of this screen.
		AppConfig.shareSucceeded = false;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPageEnd(getString(R.string.title_invite));
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}
}
