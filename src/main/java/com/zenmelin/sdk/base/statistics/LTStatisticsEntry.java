/*
 * Writes one row per game-info event to a local SQLite table through LTStatisticsDB. Each row is
 * tagged with the install's random device id and the current time in epoch milliseconds. The
 * schema constants here are what LTStatisticsDB receives: column names in DB_FIELD and column
 * definitions in DB_INFO, and the two must list the same columns in the same order.
 */
package com.zenmelin.sdk.base.statistics;

import android.content.ContentValues;
import android.content.Context;

import com.zenmelin.sdk.base.LTBaseDataCollector;
import com.zenmelin.sdk.base.utils.LTSDKUtils;
import com.zenmelin.sdk.utils.Log.Logs;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Keeps each game-info record (event id, event name, its parameters as JSON, time) in the
 * statistics database, under the device that logged it.
 */
public class LTStatisticsEntry {

	public static final String DB_NAME = "ltbase_statistics.db";
	public static final String TABLE_NAME = "GameInfoLog";
	public static final int DB_VERSION = 1;
	/**
	 * The device id comes last: LTStatisticsDB.GetData matches it.
	 */
	public static final String[] DB_FIELD = {"eventid", "eventname", "eventparams", "eventtime", "deviceid"};
	public static final String[][] DB_INFO = {{TABLE_NAME, "eventid text", "eventname text", "eventparams text",
			"eventtime integer", "deviceid text"}};

	private static LTStatisticsEntry instance;
	/**
	 * One database helper per process, created together with the singleton and shared by every
	 * save.
	 */
	private final LTStatisticsDB mStatisticsDB = new LTStatisticsDB(DB_NAME, TABLE_NAME, DB_FIELD, DB_INFO, DB_VERSION);

	public static synchronized LTStatisticsEntry getInstance() {
		if (instance == null) {
			instance = new LTStatisticsEntry();
		}
		return instance;
	}

	/**
	 * The new record's id; 0 when it was not stored.
	 */
	public long saveGameInfoLog(String eventId, String eventName, HashMap<String, Object> params) {
		// Needs setActivity to have run, since the context comes from the collector's activity.
		Context context = LTBaseDataCollector.getInstance().getmActivity().getApplicationContext();
		ContentValues values = new ContentValues();
		values.put("eventid", eventId);
		values.put("eventname", eventName);
		// A null map is stored as an empty JSON object, so the column never holds null. For
		// example, the map {actId=a1} is stored as {"actId":"a1"}.
		values.put("eventparams", params == null ? "{}" : new JSONObject(params).toString());
		values.put("eventtime", System.currentTimeMillis());
		// Every record from this install carries the same id, because getRandomDeviceId keeps it
		// in preferences.
		values.put("deviceid", LTSDKUtils.getRandomDeviceId(context));
		long id = mStatisticsDB.AddData(context, values);
		Logs.i("LTBaseSDKLog", "saveGameInfoLog " + eventId + " " + eventName + " id = " + id);
		return id;
	}
}
