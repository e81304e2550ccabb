/*
 * Base class for push modules. Only Init must be implemented; every other hook has an empty
 * default body, so a channel overrides just the calls it supports and the rest do nothing. Besides
 * the activity lifecycle hooks, these cover the push listener, the token, push and silence times,
 * and adding and removing local notifications.
 */
package com.zenmelin.sdk.base.push;

import android.app.Activity;
import android.content.res.Configuration;

import com.zenmelin.sdk.base.Listener.LTBaseSDKPushListener;
import com.zenmelin.sdk.base.bean.LTPushLocalData;

import java.util.Set;

/**
 * A push module or vendor channel. Init is its own; the rest does nothing unless the channel
 * takes part in it.
 */
public abstract class LTPushChannelsInterface {

	public abstract void Init(Activity activity);

	public void Destroyed() {
	}

	public void onStart() {
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onStop() {
	}

	public void onRestart() {
	}

	public void onConfigurationChanged(Configuration newConfig) {
	}

	public void setPushListener(LTBaseSDKPushListener listener) {
	}

	public void getPushToken() {
	}

	public void setPushTime(Set<Integer> tags, int startTime, int endTime) {
	}

	public void setSilenceTime(int startHour, int startMinute, int endHour, int endMinute) {
	}

	public void addLocalNotification(LTPushLocalData localData) {
	}

	public void RemoveLocalNotification(String pushID) {
	}

	public void ClearAllNotification() {
	}

	public void removeLocalPush(String pushID) {
	}

	public void removeAllLocalPush() {
	}
}
