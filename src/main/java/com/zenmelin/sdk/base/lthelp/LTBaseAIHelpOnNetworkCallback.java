/*
 * Callback that receives the network check's log text.
 */
package com.zenmelin.sdk.base.lthelp;

public interface LTBaseAIHelpOnNetworkCallback {
	void OnNetworkCheckResultCallback(String log);
}
