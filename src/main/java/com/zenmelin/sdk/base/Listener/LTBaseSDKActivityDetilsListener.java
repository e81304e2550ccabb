/*
 * Callback for an activity-details page: started, closed with the activity's name, or no such
 * activity.
 */
package com.zenmelin.sdk.base.Listener;

public interface LTBaseSDKActivityDetilsListener {
	void LTBaseSDKActivityDetilsStart(String activityId);

	void LTBaseSDKActivityDetilsClose(String activityId, String activityName);

	void LTBaseSDKNoActivityDetils(String activityId);
}
