/*
 * Stores the application context in a static field when the app starts.
 */
package com.zenmelin.android.channels.analyticsInfo;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application: it keeps the application context that the analytics plug-ins are
 * initialised with.
 */
public class Zenmelin_Analytics_Application extends Application {

	/**
	 * This is null until onCreate has run.
	 */
	public static Context mZenmelin_Channels_Application;

	@Override
	public void onCreate() {
		super.onCreate();
		mZenmelin_Channels_Application = getApplicationContext();
	}
}
