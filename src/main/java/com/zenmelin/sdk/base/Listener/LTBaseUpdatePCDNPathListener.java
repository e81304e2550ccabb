/*
 * Callback for a path lookup: its JSON result, or an error code.
 */
package com.zenmelin.sdk.base.Listener;

import org.json.JSONObject;

public interface LTBaseUpdatePCDNPathListener {
	void getPathSuccess(JSONObject json);

	void getPathFail(int errcode);
}
