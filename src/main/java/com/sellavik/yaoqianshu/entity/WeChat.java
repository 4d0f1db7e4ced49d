/*
 * WeChat OAuth token details plus profile, nested in Parameter as weixinaccountinfo; expires_in is
 * kept as a string.
 */
package com.sellavik.yaoqianshu.entity;

public class WeChat {

	public String access_token;
	public String expires_in;
	public String refresh_token;
	public String openid;
	public String scope;
	public String token;
	public String unionid;
	public String nickname;
	public String headimg;

}
