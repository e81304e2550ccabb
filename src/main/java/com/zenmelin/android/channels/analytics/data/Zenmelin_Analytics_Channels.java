/*
 * Builds a lookup from SDK event key to that event's channel mapping from one JSON section.
 */
package com.zenmelin.android.channels.analytics.data;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * One channel's section of zenmelin_statlog.json: the SDK's event keys, each with the event that
 * the channel gets instead.
 */
public class Zenmelin_Analytics_Channels {

	private final HashMap<String, Zenmelin_Analytics_Events> mEvents = new HashMap<String, Zenmelin_Analytics_Events>();

	public Zenmelin_Analytics_Channels(JSONObject channel) {
		// A null section leaves the map empty, so every getEvents call returns null.
		if (channel == null) {
			return;
		}
		Iterator<String> keys = channel.keys();
		while (keys.hasNext()) {
			String ltEventKey = keys.next();
			JSONObject event = channel.optJSONObject(ltEventKey);
			// Entries whose value is not a JSON object are skipped.
			if (event != null) {
				mEvents.put(ltEventKey, new Zenmelin_Analytics_Events(ltEventKey, event));
			}
		}
	}

	/**
	 * Null when the channel has no entry for the key.
	 */
	public Zenmelin_Analytics_Events getEvents(String ltEventKey) {
		return mEvents.get(ltEventKey);
	}
}
