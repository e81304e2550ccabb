/*
 * Checks the game's push token and local notification calls under Robolectric. Each test starts
 * the game through GameTestSupport and then checks three places: the shadow AlarmManager, the
 * shadow NotificationManager and the LTPushLocalSql store. An added notification is expected as an
 * RTC_WAKEUP alarm whose PendingIntent request code is the notification id. fire sends that
 * PendingIntent, and the notification should then be posted under the same id. Removing and
 * clearing are checked against posted notifications, pending alarms and stored rows together.
 */
package com.eltelio.NPC;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zenmelin.android.channels.Push.LocalPush.LTPushLocalSql;
import com.zenmelin.sdk.base.bean.LTPushLocalData;
import com.zenmelin.sdk.base.logo.LTBaseLogoScreenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import static com.eltelio.NPC.GameTestSupport.idle;
import static com.eltelio.NPC.GameTestSupport.lastUnity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private MainActivity game;
	private ShadowAlarmManager alarms;
	private ShadowNotificationManager notifications;

	@Before
	public void startGame() {
		game = GameTestSupport.startGame();
		alarms = shadowOf((AlarmManager) game.getSystemService(Context.ALARM_SERVICE));
		notifications = shadowOf((NotificationManager) game.getSystemService(Context.NOTIFICATION_SERVICE));
	}

	/**
	 * Sends the alarm's PendingIntent as the alarm manager would at trigger time, then calls
	 * idle(0) before the caller reads the notification manager. It returns the same alarm and does
	 * not take it out of the shadow's scheduled list.
	 */
	private ShadowAlarmManager.ScheduledAlarm fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
		alarm.operation.send();
		idle(0);
		return alarm;
	}

	@Test
	public void tokenReachesUnity() {
		game.LTBaseGetPushToken();
		// The stub FirebaseInstanceId keeps one token for the run, so this second getInstanceId
		// call gives the same token the game read.
		String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
		assertEquals(token, lastUnity("LTBaseSDKSetPushCallBack"));
	}

	@Test
	public void addedNotificationIsScheduledStoredPostedAndOpensTheGame() throws Exception {
		// Taken before the call so the trigger time is bounded on both sides: if before is 1000
		// and the check runs at 1005, a 60 second delay must land within 61000..61005.
		long before = System.currentTimeMillis();
		game.PushAddLocalNotification(42, "Hi", "Come back", 60);
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		assertTrue(alarm.triggerAtTime >= before + 60000 && alarm.triggerAtTime <= System.currentTimeMillis() + 60000);
		// The request code carries the notification id.
		assertEquals(42, shadowOf(alarm.operation).getRequestCode());
		// The row is keyed by the id as a string.
		assertEquals("Hi", LTPushLocalSql.getInstance().getLTPushLocal(game, "42").getTitle());

		fire(alarm);
		Notification shown = notifications.getNotification(42);
		assertEquals("Hi", shown.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back", shown.extras.getString(Notification.EXTRA_TEXT));

		// IsPushOpen is static, so it is reset here; a value left by an earlier test would hide
		// the check below.
		SampleWakedResultReceiver.IsPushOpen = 0;
		shown.contentIntent.send();
		idle(0);
		assertEquals(1, SampleWakedResultReceiver.IsPushOpen);
		// Tapping is expected to open the logo screen, the same activity StartTest launches first,
		// not MainActivity itself.
		Intent opened = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(LTBaseLogoScreenActivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void idOfZeroGetsARandomPositiveId() {
		// Zero is not kept as an id: a positive request code is expected, and the row must be
		// stored under that same generated id.
		game.PushAddLocalNotification(0, "Hi", "Come back", 60);
		int requestCode = shadowOf(alarms.peekNextScheduledAlarm().operation).getRequestCode();
		assertTrue(requestCode > 0);
		LTPushLocalData stored = LTPushLocalSql.getInstance().getLTPushLocal(game, String.valueOf(requestCode));
		assertEquals(requestCode, stored.getNotificationId());
	}

	@Test
	public void removeCancelsTheShownOneAndItsAlarmAndUnknownIdsAreHarmless() throws Exception {
		game.PushAddLocalNotification(42, "Hi", "Come back", 60);
		fire(alarms.peekNextScheduledAlarm());
		game.PushAddLocalNotification(43, "Later", "Again", 120);

		game.RemoveLocalNotification("7");
		// Two, because fire only sends the PendingIntent: 42's alarm stays in the shadow list next
		// to 43's.
		assertEquals(2, alarms.getScheduledAlarms().size());
		assertNotNull(notifications.getNotification(42));

		game.RemoveLocalNotification("42");
		assertNull(notifications.getNotification(42));
		assertEquals(1, alarms.getScheduledAlarms().size());
		// A removed id reads back as a row with a null push id, not as a null row, or getPushId
		// would throw here.
		assertNull(LTPushLocalSql.getInstance().getLTPushLocal(game, "42").getPushId());
		assertEquals("43", LTPushLocalSql.getInstance().getLTPushLocal(game, "43").getPushId());
	}

	@Test
	public void aRescheduledIdDeliversItsNewContent() throws Exception {
		game.PushAddLocalNotification(42, "Hi", "Come back", 60);
		// Same id, so the same request code: when the alarm fires, the second call's title must be
		// shown, not the first call's.
		game.PushAddLocalNotification(42, "New", "Changed", 120);
		fire(alarms.peekNextScheduledAlarm());
		assertEquals("New", notifications.getNotification(42).extras.getString(Notification.EXTRA_TITLE));
	}

	@Test
	public void clearCancelsEverything() throws Exception {
		game.PushAddLocalNotification(42, "Hi", "Come back", 60);
		fire(alarms.peekNextScheduledAlarm());
		game.PushAddLocalNotification(43, "Later", "Again", 120);

		game.ClearAllNotification();
		// Clearing must empty all three places, including the alarm of 42 that was already fired.
		assertEquals(0, notifications.size());
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		assertTrue(LTPushLocalSql.getInstance().getLTPushLocalAllList(game).isEmpty());
	}
}
