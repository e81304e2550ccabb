/*
 * Parses one event entry into the channel's event name and a map from the caller's parameter keys
 * to their parameter mappings.
 */
package com.zenmelin.android.channels.analytics.data;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * One event entry: {"eventKey": channel event name, "eventParas": {caller key: parameter}}.
 */
public class Zenmelin_Analytics_Events {

	private final String mLTEventKey;
	private final String mEventKey;
	private final HashMap<String, Zenmelin_Analytics_EventParas> mEventParas = new HashMap<String, Zenmelin_Analytics_EventParas>();

	public Zenmelin_Analytics_Events(String ltEventKey, JSONObject event) {
		mLTEventKey = ltEventKey;
		// When eventKey is missing, the channel receives the event under the SDK's own key.
		mEventKey = event.optString("eventKey", ltEventKey);
		JSONObject paras = event.optJSONObject("eventParas");
		if (paras != null) {
			Iterator<String> keys = paras.keys();
			while (keys.hasNext()) {
				String key = keys.next();
				// Parameter entries that are not JSON objects are skipped.
				JSONObject para = paras.optJSONObject(key);
				if (para != null) {
					mEventParas.put(key, new Zenmelin_Analytics_EventParas(key, para));
				}
			}
		}
	}

	public String getLTEventKey() {
		return mLTEventKey;
	}

	public String getEventKey() {
		return mEventKey;
	}

	public List<Zenmelin_Analytics_EventParas> getEventParasList() {
		// Returns a new list in HashMap order, which is not guaranteed; changing the list does not
		// affect this event.
		return new ArrayList<Zenmelin_Analytics_EventParas>(mEventParas.values());
	}

	/**
	 * The parameter configured for the caller's key, or null.
	 */
	public Zenmelin_Analytics_EventParas getEventParas(String key) {
		return mEventParas.get(key);
	}
}
