/*
 * Callback for extra actions, given the action name and any string results.
 */
package com.zenmelin.sdk.base.Listener;

public interface LTBaseExtendListener {
	void extendListener(String action, String... data);
}
