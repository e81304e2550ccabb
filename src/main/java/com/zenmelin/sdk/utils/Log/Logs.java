/*
 * Both methods pass the tag and message unchanged to Log.i, so i and fi log identically.
 */
package com.zenmelin.sdk.utils.Log;

import android.util.Log;

/**
 * The SDK's log calls: i for the SDK's own trace, fi for lines that must always reach the log.
 */
public class Logs {

	public static void i(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void fi(String tag, String msg) {
		Log.i(tag, msg);
	}
}
