/*
 * A plain holder for the uid, token, channelid and logintype that guestLogin reads from the
 * platform's answer and passes to the game's login callback.
 */
package com.bh.sdk;

/**
 * The signed-in user that the SDK hands to the game.
 */
public class LTGameUserData {

	/**
	 * The SDK sends this uid with gift exchanges and role reports.
	 */
	private String uid;
	private String token;
	private String channelid;
	private String logintype;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getChannelid() {
		return channelid;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}

	public String getLogintype() {
		return logintype;
	}

	public void setLogintype(String logintype) {
		this.logintype = logintype;
	}
}
