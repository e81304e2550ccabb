/*
 * Checks the first launch and the UserInfo table upgrades. The launch test drives the logo screen
 * into MainActivity. It expects initStatus "1", a guest login sent to Unity whose uid and token
 * match the stored UserInfo row, 2990 records naming four module versions, and the same uid on a
 * second start. The upgrade test rebuilds UserInfo as versions 1 to 4 had it and opens it with
 * LTUserSQLiteOpenHelper. It then expects version 5 with all 28 columns.
 */
package com.eltelio.NPC;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenmelin.sdk.base.logo.LTBaseLogoScreenActivity;
import com.zenmelin.sdk.base.sqlite.LTUserSQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.eltelio.NPC.GameTestSupport.context;
import static com.eltelio.NPC.GameTestSupport.lastUnity;
import static com.eltelio.NPC.GameTestSupport.recordParams;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * All 28 columns of a version 5 table. Indices 2 to 22 (userpwd through userloginflag) are
	 * what older tables are built from. The last five (userDeviceType through viewName) are in no
	 * old table, so every upgrade must add them.
	 */
	private static final List<String> ALL_COLUMNS = Arrays.asList("_id", "userid", "userpwd", "usertoken",
			"userid_other", "usertoken_other", "useremail", "usertype", "userheadurl", "userlogintype", "username",
			"usernick", "userphone", "updatetime", "userrandomDeviceId", "returnjson", "originalusertype",
			"currentusertype", "userloginothertype", "thirdtype", "userlogintoken", "userplatformid", "userloginflag",
			"userDeviceType", "userSnid", "sdkExtParam", "viewType", "viewName");

	@Test
	public void launchInitsTheModulesAndSignsInTheStoredGuest() {
		LTBaseLogoScreenActivity logo = Robolectric.buildActivity(LTBaseLogoScreenActivity.class,
				GameTestSupport.launcherIntent()).setup().get();
		MainActivity game = Robolectric.buildActivity(MainActivity.class, GameTestSupport.runLogoScreen(logo)).setup().get();

		assertEquals("1", game.initStatus);
		// The message is comma-separated: field 0 must be "4", field 1 is the uid, field 2 the
		// token and field 4 "guest".
		String[] login = lastUnity("LTBaseSDKLoginCallBack").split(",");
		assertEquals("4", login[0]);
		assertEquals("guest", login[4]);
		SQLiteDatabase db = new LTUserSQLiteOpenHelper(context()).getReadableDatabase();
		// Field 1 is looked up as userid, and its usertoken must equal field 2.
		Cursor user = db.rawQuery("select usertoken from UserInfo where userid = ?", new String[]{login[1]});
		assertTrue(user.moveToFirst());
		assertEquals(login[2], user.getString(0));
		user.close();
		db.close();
		String details = recordParams("2990");
		// contains only, so each module version may sit anywhere in the 2990 record parameters.
		for (String module : new String[]{"50004.012", "50000.009", "50044.004", "70015"}) {
			assertTrue("init record of " + module, details.contains(module));
		}

		GameTestSupport.startGame();
		// A second start must report the same uid as the first.
		assertEquals(login[1], lastUnity("LTBaseSDKLoginCallBack").split(",")[1]);
	}

	@Test
	public void olderUserInfoTablesUpgradeToVersionFive() {
		// Columns each old version still lacks, indexed by version - 1: version 1 lacks four and
		// version 4 none.
		List<List<String>> addedSince = Arrays.asList(
				Arrays.asList("userloginothertype", "userlogintoken", "userplatformid", "thirdtype"),
				Arrays.asList("userplatformid", "thirdtype"),
				Arrays.asList("thirdtype"),
				new ArrayList<String>());
		Context context = context();
		for (int version = 1; version <= 4; version++) {
			// Deleted each round so the helper meets only the table built for this version.
			context.deleteDatabase("zenmelin_sdk.db");
			// Indices 2..22 give 21 names. For version 1, removing four leaves 17, and with _id
			// and userid the table has 19 columns.
			List<String> columns = new ArrayList<String>(ALL_COLUMNS.subList(2, 23));
			columns.removeAll(addedSince.get(version - 1));
			SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("zenmelin_sdk.db"), null);
			// join puts " text, " between names and the trailing " text" types the last one, so
			// [a, b] gives "a text, b text".
			old.execSQL("create table UserInfo (_id integer primary key autoincrement, userid text not null unique, "
					+ String.join(" text, ", columns) + " text)");
			// Stored as the database's user version, the same number upgraded.getVersion() reads
			// back below.
			old.setVersion(version);
			old.close();

			SQLiteDatabase upgraded = new LTUserSQLiteOpenHelper(context).getWritableDatabase();
			// table_info gives one row per column, with the column name at index 1.
			Cursor info = upgraded.rawQuery("pragma table_info(UserInfo)", null);
			List<String> found = new ArrayList<String>();
			while (info.moveToNext()) {
				found.add(info.getString(1));
			}
			info.close();
			assertEquals("version " + version, 5, upgraded.getVersion());
			// containsAll plus an equal size means none is missing and none extra, because names
			// in a table can't repeat.
			assertTrue("version " + version + ": " + found, found.containsAll(ALL_COLUMNS) && found.size() == ALL_COLUMNS.size());
			upgraded.close();
		}
	}
}
