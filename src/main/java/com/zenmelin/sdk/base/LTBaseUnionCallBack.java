/*
 * Static entry point that views call with the agreement's shown and loaded flags and a message; it
 * only writes them to the SDK log.
 */
package com.zenmelin.sdk.base;

import com.zenmelin.sdk.utils.Log.Logs;

/**
 * Where the SDK's views report back; no game listener is registered for the agreement, so its
 * state goes to the log.
 */
public class LTBaseUnionCallBack {

	public static void AgreementListener(boolean isShow, boolean isLoad, String msg) {
		Logs.i("LTBaseSDKLog", "AgreementListener isShow = " + isShow + " isLoad = " + isLoad + " msg = " + msg);
	}
}
