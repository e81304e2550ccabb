/*
 * Callback that receives the unread message count from each poll.
 */
package com.zenmelin.sdk.base.lthelp;

public interface LTBaseAIHelpMessageCountCallBack {
	void onMessageCountArrived(int count);
}
