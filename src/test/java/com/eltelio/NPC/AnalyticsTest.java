/*
 * Checks the two analytics paths: game info logs stored as statistics records under their own
 * event id, and analytics events translated for Firebase and also stored under event id 115. The
 * last test calls SendAnalyticsInfoLog_Distribute directly with a capturing channel. It shows how
 * each parameter type in the channel config shapes the values.
 */
package com.eltelio.NPC;

import android.content.Context;

import com.bh.sdk.Interface.LTBaseSDK;
import com.zenmelin.android.channels.analytics.Zenmelin_Analytics;
import com.zenmelin.android.channels.analytics.base.Zenmelin_Analytics_Base;
import com.zenmelin.android.channels.analytics.data.Zenmelin_Analytics_Channels;
import com.zenmelin.sdk.base.statistics.LTStatisticsDB;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashMap;
import java.util.List;

import static com.eltelio.NPC.GameTestSupport.context;
import static com.eltelio.NPC.GameTestSupport.records;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	/**
	 * Each message is followed by a newline, which is why the expected log strings end in one.
	 */
	private static String logs(String tag) {
		String all = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			all += item.msg + "\n";
		}
		return all;
	}

	@Test
	public void gameInfoLogIsStoredAndMalformedJsonStoresNothing() throws Exception {
		MainActivity game = GameTestSupport.startGame();
		game.LTBaseSDKSendGameInfoLog("2001", "levelup", "{\"lv\":5}");
		List<String[]> stored = records("2001");
		assertEquals(1, stored.size());
		// Record field 1 is the event name and field 2 holds the parameters as JSON.
		assertEquals("levelup", stored.get(0)[1]);
		assertEquals("5", new JSONObject(stored.get(0)[2]).getString("lv"));

		// Unparseable parameters store nothing, so the count stays at 1.
		game.LTBaseSDKSendGameInfoLog("2001", "levelup", "{lv");
		assertEquals(1, records("2001").size());

		LTStatisticsDB db = GameTestSupport.statisticsDB();
		// By the assertions that follow, this moves the levelup row from event id 2001 to 2002.
		db.UpdateData(context(), "eventname", "levelup", "eventid", "2002");
		assertEquals(0, records("2001").size());
		assertEquals(1, records("2002").size());
		db.DeleteData(context(), "eventid", new String[]{"2002"});
		assertEquals(0, records("2002").size());
	}

	@Test
	public void analyticsEventReachesFirebaseTranslatedAndIsRecorded() throws Exception {
		MainActivity game = GameTestSupport.startGame();
		// The init lines are spread over two tags, so both logs are joined before searching.
		String init = logs("Zenmelin_Analytics_Firebase >>") + logs("LTBaseSDKLog");
		assertTrue(init.contains("init AppInstanceId :"));
		assertTrue(init.contains("Get new Instance ID token"));
		assertTrue(init.contains("callTapjoyDeviceToken base ClassNotFoundException"));

		game.LTBaseSDKSendAnalyticsInfoLog("purchase", "{\"price\":\"1999\",\"from\":\"shop\"}");
		// purchase is renamed in_app_purchase and USD is added. The price is divided by 100 into
		// value, so 1999 gives 19.99, and from passes through unchanged.
		assertEquals("logEvent in_app_purchase {currency=USD, from=shop, value=19.99}\n", logs("FirebaseAnalytics"));
		JSONObject record = new JSONObject(records("115").get(0)[2]);
		assertEquals("purchase", record.getString("eventKey"));
		// advertiserTo names the channel that took the event.
		assertEquals("FireBase", record.getString("advertiserTo"));

		game.LTBaseSDKSendAnalyticsInfoLog("not_configured", "{\"a\":\"1\"}");
		assertFalse(logs("FirebaseAnalytics").contains("not_configured"));
		// A key with no Firebase config is still recorded, with an empty advertiserTo.
		assertEquals("", new JSONObject(records("115").get(1)[2]).getString("advertiserTo"));
	}

	@Test
	public void aMissingOrNonNumericPriceLeavesOnlyThatParameterOut() {
		MainActivity game = GameTestSupport.startGame();
		HashMap<String, Object> missing = new HashMap<String, Object>();
		missing.put("price", null);
		LTBaseSDK.getInstance(game).LTBaseSDKSendAnalyticsInfoLog("purchase", missing);
		game.LTBaseSDKSendAnalyticsInfoLog("purchase", "{\"price\":\"free\"}");
		// A null or non-numeric price drops only value. Currency is still added and both events
		// are recorded.
		assertEquals("logEvent in_app_purchase {currency=USD}\nlogEvent in_app_purchase {currency=USD}\n", logs("FirebaseAnalytics"));
		assertEquals(2, records("115").size());
	}

	@Test
	public void configTypesFixRenameConvertAndPassThrough() throws Exception {
		final HashMap<String, Object> sent = new HashMap<String, Object>();
		Zenmelin_Analytics_Base channel = new Zenmelin_Analytics_Base() {
			@Override
			public void Init(Context ctx) {
			}

			@Override
			public void SendAnalyticsInfoLog(String sdkFlag, String key, HashMap<String, Object> contentMap) {
				sent.put("event", sdkFlag);
				sent.putAll(contentMap);
			}
		};
		// Per the expected map, source's type 0 value replaces the caller's value and bonus's type
		// 1 value is added as a Long. lv's type 2 renames it to level and converts the caller's
		// 12.7 to the Integer 12. extra has no config and passes through as 7.
		Zenmelin_Analytics_Channels config = new Zenmelin_Analytics_Channels(new JSONObject("{\"levelup\": {"
				+ "\"eventKey\": \"level_up\", \"eventParas\": {"
				+ "\"source\": {\"parasType\": \"0\", \"parasValue\": \"game\", \"parasValueType\": \"String\"},"
				+ "\"bonus\": {\"parasType\": \"1\", \"parasValue\": \"3\", \"parasValueType\": \"Long\"},"
				+ "\"lv\": {\"parasKey\": \"level\", \"parasType\": \"2\", \"parasValueType\": \"Integer\"}}}}"));
		HashMap<String, Object> values = new HashMap<String, Object>();
		values.put("lv", "12.7");
		values.put("source", "caller");
		values.put("extra", 7);

		assertTrue(new Zenmelin_Analytics().SendAnalyticsInfoLog_Distribute(channel, config, "levelup", values));
		// Removing event leaves only parameters for the map comparison.
		assertEquals("level_up", sent.remove("event"));
		HashMap<String, Object> expected = new HashMap<String, Object>();
		expected.put("source", "game");
		expected.put("bonus", 3L);
		expected.put("level", 12);
		expected.put("extra", 7);
		assertEquals(expected, sent);
		// An event key absent from the config returns false.
		assertFalse(new Zenmelin_Analytics().SendAnalyticsInfoLog_Distribute(channel, config, "other", values));
	}
}
