/*
 * WeChat user profile: open id, nickname, sex, avatar URL, union id and scope.
 */
package com.sellavik.yaoqianshu.entity;

public class WeChatUser {

	public String openid;
	public String nickname;
	public int sex;
	public String headimgurl;
	public String unionid;
	public String scope;

}
