/*
 * Callback pair for an account binding, each given a status and message.
 */
package com.zenmelin.sdk.base.Listener;

public interface LTBaseAccountBindListener {
	void LTBaseBindSuccess(int status, String msg);

	void LTBaseBindFail(int status, String msg);
}
