/*
 * Reads one parameter's mapping from its JSON entry and fills in defaults for any missing field.
 */
package com.zenmelin.android.channels.analytics.data;

import org.json.JSONObject;

/**
 * One parameter of an event: the name the channel gets (parasKey, the caller's key when absent),
 * its type ("0" or "1" a fixed value from parasValue, "2" the caller's value) and the value type
 * it is converted to (Integer, String, Double, Float, Long, Boolean).
 */
public class Zenmelin_Analytics_EventParas {

	private final String mParasKey;
	private final String mParasType;
	private final String mParasValue;
	private final String mParasValueType;

	public Zenmelin_Analytics_EventParas(String key, JSONObject para) {
		// The defaults are: the caller's key for parasKey, "2" for parasType, "" for parasValue
		// and "String" for parasValueType. For example,
		// {"parasType":"1","parasValue":"5","parasValueType":"Integer"} under key "lv" gives key
		// "lv" and fixed value "5".
		mParasKey = para.optString("parasKey", key);
		mParasType = para.optString("parasType", "2");
		mParasValue = para.optString("parasValue", "");
		mParasValueType = para.optString("parasValueType", "String");
	}

	public String getParasKey() {
		return mParasKey;
	}

	public String getParasType() {
		return mParasType;
	}

	public String getParasValue() {
		return mParasValue;
	}

	public String getParasValueType() {
		return mParasValueType;
	}
}
