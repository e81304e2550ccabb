/*
 * Subclasses must implement Init with a Context and SendAnalyticsInfoLog. The remaining hooks
 * follow the activity callbacks and are empty, so a subclass overrides only the ones it needs.
 */
package com.zenmelin.android.channels.analytics.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;

/**
 * One analytics channel plug-in. Init and SendAnalyticsInfoLog are its own; the rest does
 * nothing unless the channel takes part in it.
 */
public abstract class Zenmelin_Analytics_Base {

	public abstract void Init(Context ctx);

	/**
	 * contentMap holds the caller's parameter values under the caller's keys.
	 */
	public abstract void SendAnalyticsInfoLog(String sdkFlag, String key, HashMap<String, Object> contentMap);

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

	public void onCreate(Bundle savedInstanceState) {
	}

	public void onNewIntent(Intent intent) {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/**
	 * startTracking and stopTracking are also empty by default.
	 */
	public void stopTracking() {
	}

	public void startTracking() {
	}
}
