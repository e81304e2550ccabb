/*
 * Callback that receives a dispatch's result as one string.
 */
package com.zenmelin.sdk.base.callback;

/**
 * Answer of a channel dispatch that runs on after the call returned.
 */
public interface LTDispatcherCallBack {
	void onFinished(String data);
}
