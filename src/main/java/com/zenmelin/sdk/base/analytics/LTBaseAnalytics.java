/*
 * Contract for the analytics module. Init prepares it, SendAnalyticsInfoLog takes each event as an
 * id, a key and a parameter map, and Destroyed ends it. The on* methods match the host activity's
 * callbacks of the same names, and startTracking and stopTracking switch tracking on and off.
 */
package com.zenmelin.sdk.base.analytics;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.HashMap;

/**
 * The analytics module, loaded by class name: it sends each event on to its channels.
 */
public abstract class LTBaseAnalytics {

	public abstract void Init();

	public abstract void SendAnalyticsInfoLog(String logID, String logKey, HashMap<String, Object> logValue);

	public abstract void Destroyed();

	public abstract void onStart();

	public abstract void onResume();

	public abstract void onPause();

	public abstract void onStop();

	public abstract void onRestart();

	public abstract void onConfigurationChanged(Configuration newConfig);

	public abstract void onCreate(Bundle savedInstanceState);

	public abstract void onNewIntent(Intent intent);

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public abstract void stopTracking();

	public abstract void startTracking();
}
