/*
 * Callback giving a push token together with a status code.
 */
package com.zenmelin.sdk.base.Listener;

public interface LTBaseSDKPushListener {
	void LTBaseSDKPushToken(int status, String push_token);
}
