/*
 * Callback for the game's main SDK flows: exit, init, login, switching login, logout and pay, each
 * with a status and message. Login results carry the user's data, and pay results carry an info
 * string, which LTChannelsManage.pay fills with the product id.
 */
package com.zenmelin.sdk.base.Listener;

import com.bh.sdk.LTGameUserData;

/**
 * Status codes: init 1 success, 2 failure; login 4 success, 5 failure; pay 1 paid, 2 not paid;
 * exit 1.
 */
public interface LTBaseSDKListener {
	void LTBaseSDKExitgameCallBack(int status, String msg);

	void LTBaseSDKInitCallBack(int status, String msg);

	void LTBaseSDKLoginCallBack(int status, String msg, LTGameUserData data);

	void LTBaseSDKSwitchLoginCallBack(int status, String msg, LTGameUserData data);

	void LTBaseSDKLogoutCallBack(int status, String msg);

	void LTBaseSDKPayCallBack(int status, String msg, String info);
}
