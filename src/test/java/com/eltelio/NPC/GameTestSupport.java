/*
 * Shared helpers for the Robolectric tests: launching MainActivity or the logo activity, stepping
 * the paused main looper and reading results back. Unity messages are parsed out of the Unity log
 * tag, and statistics records are read straight from the SDK's database, so tests check effects.
 * setMetaData changes the package's meta-data in place. The change holds for every later launch in
 * the same test.
 */
package com.eltelio.NPC;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.VideoView;

import org.robolectric.RuntimeEnvironment;

import com.zenmelin.sdk.base.logo.LTBaseLogoScreenActivity;
import com.zenmelin.sdk.base.statistics.LTStatisticsDB;
import com.zenmelin.sdk.base.statistics.LTStatisticsEntry;
import com.zenmelin.sdk.base.utils.LTSDKUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way the system and the device's media player do, and reads what reached
 * Unity and the statistics table.
 */
public class GameTestSupport {

	public static final String PACKAGE = "com.eltelio.NPC";

	public static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	public static Intent launcherIntent() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(PACKAGE, LTBaseLogoScreenActivity.class.getName());
	}

	public static void idle(long millis) {
		// Advances the looper clock by the given amount and runs every task due within it. idle(0)
		// runs only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	public static VideoView videoOf(Dialog dialog) {
		return dialog.findViewById(context().getResources().getIdentifier("ltbase_video_view", "id", PACKAGE));
	}

	/**
	 * Runs the logo screen's looper in 100 ms steps, letting each video logo play to its end,
	 * until it starts the next activity (null when it started none within ten seconds).
	 */
	public static Intent runLogoScreen(LTBaseLogoScreenActivity logo) {
		for (int step = 0; step < 100; step++) {
			idle(100);
			Dialog video = ShadowDialog.getLatestDialog();
			// Only a showing dialog that holds the video view counts as a video. Other dialogs,
			// such as the agreement, stay up, and the loop then runs out and returns null.
			if (video != null && video.isShowing() && videoOf(video) != null) {
				shadowOf(videoOf(video)).getOnCompletionListener().onCompletion(null);
			}
			// getNextStartedActivity consumes the intent, so the caller gets it and later reads do
			// not.
			Intent next = shadowOf(logo).getNextStartedActivity();
			if (next != null) {
				return next;
			}
		}
		return null;
	}

	public static MainActivity startGame() {
		MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the tasks posted during setup before any test code sees the game.
		shadowOf(Looper.getMainLooper()).idle();
		return game;
	}

	/**
	 * The messages that reached Unity's method, oldest first.
	 */
	public static List<String> unity(String method) {
		List<String> messages = new ArrayList<String>();
		// A message is logged as SDKCB.method(body), and the prefix and the last character are cut
		// off. For example, SDKCB.CDNCallback(-1) gives -1.
		String prefix = "SDKCB." + method + "(";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			if (item.msg.startsWith(prefix)) {
				messages.add(item.msg.substring(prefix.length(), item.msg.length() - 1));
			}
		}
		return messages;
	}

	public static String lastUnity(String method) {
		List<String> messages = unity(method);
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	/**
	 * The statistics records of this device with the event id, fields in LTStatisticsEntry.DB_FIELD
	 * order.
	 */
	public static List<String[]> records(String eventId) {
		// Only rows for this device's random id are read. rows may be null, which the loop
		// condition covers.
		String[][] rows = statisticsDB().GetData(context(), LTSDKUtils.getRandomDeviceId(context()));
		List<String[]> found = new ArrayList<String[]>();
		for (int i = 0; rows != null && i < rows.length; i++) {
			if (rows[i][0].equals(eventId)) {
				found.add(rows[i]);
			}
		}
		return found;
	}

	public static LTStatisticsDB statisticsDB() {
		return new LTStatisticsDB(LTStatisticsEntry.DB_NAME, LTStatisticsEntry.TABLE_NAME,
				LTStatisticsEntry.DB_FIELD, LTStatisticsEntry.DB_INFO, LTStatisticsEntry.DB_VERSION);
	}

	/**
	 * The parameters of every record with the event id, joined.
	 */
	public static String recordParams(String eventId) {
		StringBuilder params = new StringBuilder();
		for (String[] record : records(eventId)) {
			params.append(record[2]);
		}
		return params.toString();
	}

	public static void setMetaData(String key, Object value) throws PackageManager.NameNotFoundException {
		android.os.Bundle metaData = shadowOf(context().getPackageManager()).getInternalMutablePackageInfo(PACKAGE)
				.applicationInfo.metaData;
		// Any value that is not a Boolean is cast to Integer, so other types throw
		// ClassCastException.
		if (value instanceof Boolean) {
			metaData.putBoolean(key, (Boolean) value);
		} else {
			metaData.putInt(key, (Integer) value);
		}
	}
}
