/*
 * Callback for a gift exchange: a url and code, or an error code.
 */
package com.zenmelin.sdk.base.Listener;

public interface LTBaseGiftExchangeListener {
	void Success(String url, String code);

	void Fail(int errcode);
}
