/*
 * Walks a cold start and prints each step instead of asserting anything. The logo screen runs
 * first, and the Intent it starts opens MainActivity. Then initStatus, the 2990 records and the
 * UserInfo rows are printed. After a second start, every log entry under the Unity tag is printed.
 */
package com.eltelio.NPC;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.zenmelin.sdk.base.logo.LTBaseLogoScreenActivity;
import com.zenmelin.sdk.base.sqlite.LTUserSQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the system does and prints what the game's Unity side receives. Run it with
 * README's start command; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		LTBaseLogoScreenActivity logo = Robolectric.buildActivity(LTBaseLogoScreenActivity.class,
				GameTestSupport.launcherIntent()).setup().get();
		Intent next = GameTestSupport.runLogoScreen(logo);
		System.out.println("The logo screen started: " + next);
		MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// Idles the main looper so that work posted during setup has run before initStatus is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("MainActivity.initStatus = " + game.initStatus);
		for (String[] record : GameTestSupport.records("2990")) {
			System.out.println("Module init record: " + record[2]);
		}
		LTUserSQLiteOpenHelper users = new LTUserSQLiteOpenHelper(game);
		// Only three columns are selected; they are read by position 0 to 2 below.
		Cursor user = users.getReadableDatabase().rawQuery("select userid, usertoken, userlogintype from UserInfo", null);
		while (user.moveToNext()) {
			System.out.println("UserInfo row: " + user.getString(0) + ", " + user.getString(1) + ", " + user.getString(2));
		}
		user.close();
		users.close();
		System.out.println("The game starts a second time.");
		// ShadowLog keeps the whole test's log, so the Unity lines printed next cover both starts.
		GameTestSupport.startGame();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			System.out.println("Unity <- " + item.msg);
		}
	}
}
