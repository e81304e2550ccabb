// Stand-in for Firebase Analytics (the real library needs Play services and a Firebase project):
// each event is written to the log with its parameters, tag FirebaseAnalytics.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.TreeMap;
import java.util.UUID;

public class FirebaseAnalytics {

	private static FirebaseAnalytics instance;
	private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");

	public static synchronized FirebaseAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new FirebaseAnalytics();
		}
		return instance;
	}

	public Task<String> getAppInstanceId() {
		return new Task<String>(appInstanceId, null);
	}

	/**
	 * Sends nothing, and a null params throws here, whereas Firebase accepts null.
	 */
	public void logEvent(String name, Bundle params) {
		TreeMap<String, Object> values = new TreeMap<String, Object>();
		for (String key : params.keySet()) {
			values.put(key, params.get(key));
		}
		Log.i("FirebaseAnalytics", "logEvent " + name + " " + values);
	}
}
