/*
 * Keeps one process-wide record of the SDK's current activity, its local init data and the
 * advertising id, reached through getInstance. setActivity must run before the methods that depend
 * on mActivity. initBaseDataparseLocal reads meta-data through it, and getOaid takes its
 * application context. LTStatisticsEntry.saveGameInfoLog, which saveSDKCustomPoint calls, gets its
 * context from getmActivity. The advertising id is written by a background thread and may be read
 * on others, which is why its field is volatile.
 */
package com.zenmelin.sdk.base;

import android.app.Activity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.zenmelin.sdk.base.statistics.LTStatisticsEntry;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.Log.Logs;

import java.util.HashMap;

/**
 * What the SDK knows of the running app: its current activity, the local init data from the
 * application's meta-data, and the device's advertising id.
 */
public class LTBaseDataCollector {

	private static LTBaseDataCollector instance;
	private Activity mActivity;
	/**
	 * final, so every caller of getLocalInitData holds the same object and sees the value a later
	 * initBaseDataparseLocal writes into it.
	 */
	private final LocalInitData mLocalInitData = new LocalInitData();
	/**
	 * Null until the thread started by getOaid has finished; volatile so a value written on that
	 * thread is visible to readers on other threads.
	 */
	private volatile String mOaid;

	public static synchronized LTBaseDataCollector getInstance() {
		if (instance == null) {
			instance = new LTBaseDataCollector();
		}
		return instance;
	}

	public void setActivity(Activity activity) {
		mActivity = activity;
	}

	public Activity getmActivity() {
		return mActivity;
	}

	public LocalInitData getLocalInitData() {
		return mLocalInitData;
	}

	/**
	 * Reads the local init data (meta-data ltbase_preprivacy_url) before any server answered.
	 */
	public void initBaseDataparseLocal() {
		// With "" as the default, prePrivacyUrl is never null when the manifest lacks the key.
		mLocalInitData.prePrivacyUrl = (String) LTSDKUtils.getApplicationInfoMetaData(mActivity, "ltbase_preprivacy_url", "");
		Logs.i("LTBaseSDKLog", "initBaseDataparseLocal prePrivacyUrl = " + mLocalInitData.prePrivacyUrl);
	}

	/**
	 * Stores one of the SDK's own tracking points as a statistics record ("2990",
	 * "sdk-custom-point").
	 */
	public void saveSDKCustomPoint(String actId, String actName, String actType, String actTypeName, String detail) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("actId", actId);
		params.put("actName", actName);
		params.put("actType", actType);
		params.put("actTypeName", actTypeName);
		params.put("detail", detail);
		LTStatisticsEntry.getInstance().saveGameInfoLog("2990", "sdk-custom-point", params);
	}

	/**
	 * Fetches the advertising id off the main thread, as Play services asks.
	 */
	public void getOaid() {
		// The activity is captured before the thread starts, so a setActivity call made during the
		// lookup does not change which context is used.
		final Activity activity = mActivity;
		new Thread(new Runnable() {
			@Override
			public void run() {
				mOaid = AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext()).getId();
				Logs.i("LTBaseSDKLog", "getOaid oaid = " + mOaid);
			}
		}).start();
	}

	public static class LocalInitData {

		private String prePrivacyUrl = "";

		public String getPrePrivacyUrl() {
			return prePrivacyUrl;
		}
	}
}
