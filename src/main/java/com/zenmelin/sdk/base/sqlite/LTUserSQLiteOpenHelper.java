/*
 * Creates and migrates the local SQLite database that holds one UserInfo row per account. onCreate
 * runs inside its own transaction and builds the full current schema. That schema is one table
 * keyed by an autoincrement _id, with userid required and unique, and the rest nullable text or
 * integer fields. onUpgrade adds columns to tables made by older versions, choosing one fixed
 * batch of ALTER statements from the stored version number.
 */
package com.zenmelin.sdk.base.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenmelin.sdk.utils.Log.Logs;

public class LTUserSQLiteOpenHelper extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "zenmelin_sdk.db";
	/**
	 * Raising this number makes the platform call onUpgrade with the stored version on next open,
	 * so a new column must be added both to onCreate and to a matching case in onUpgrade.
	 */
	private static final int DATABASE_VERSION = 5;
	public LTUserSQLiteOpenHelper(Context context) {
		// No cursor factory is passed, so query results use the platform's default cursor.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		Logs.i("LTBaseSDKLog", " LTUserSQLiteOpenHelper     ");
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// If execSQL throws, the transaction is never marked successful and endTransaction in the
		// finally block rolls it back, leaving no half-built table.
		db.beginTransaction();
		try {
			StringBuilder sql = new StringBuilder("");
			// Because of "if not exists", running this against a database that already has
			// UserInfo is a no-op rather than an error.
			sql.append("create table if not exists ");
			sql.append("UserInfo");
			sql.append("(");
			sql.append("_id");
			sql.append(" integer primary key autoincrement,");

			sql.append("userid");
			// A second insert with the same userid fails on the unique constraint, so callers must
			// update or replace existing accounts instead of inserting again.
			sql.append(" text not null unique,");
			sql.append("userpwd");
			sql.append(" text,");
			sql.append("usertoken");
			sql.append(" text,");
			sql.append("userid_other");
			sql.append(" text,");
			sql.append("usertoken_other");
			sql.append(" text,");
			sql.append("useremail");
			sql.append(" text,");
			sql.append("usertype");
			sql.append(" integer,");
			sql.append("userheadurl");
			sql.append(" text,");
			sql.append("userlogintype");
			sql.append(" text,");
			sql.append("username");
			sql.append(" text,");
			sql.append("usernick");
			sql.append(" text,");
			sql.append("userphone");
			sql.append(" text,");
			sql.append("updatetime");
			sql.append(" text,");
			sql.append("userrandomDeviceId");
			sql.append(" text,");
			sql.append("returnjson");    // 返回的整个json数据
			sql.append(" text,");
			sql.append("originalusertype");
			sql.append(" text,");
			sql.append("currentusertype");
			sql.append(" text,");
			sql.append("userloginothertype");
			sql.append(" integer,");
			sql.append("thirdtype");
			sql.append(" text,");
			sql.append("userlogintoken");  //  token 用于 第三方sdk返回
			sql.append(" text,");
			sql.append("userplatformid");
			sql.append(" text,");
			sql.append("userloginflag");
			sql.append(" integer,");
			sql.append("userDeviceType");
			sql.append(" text,");
			sql.append("userSnid");
			sql.append(" text,");
			sql.append("sdkExtParam");
			sql.append(" text,");
			sql.append("viewType");
			sql.append(" text,");
			sql.append("viewName");
			sql.append(" text);");
			// The whole CREATE statement is logged before it runs, which helps when checking the
			// column list on a device.
			Logs.i("LTBaseSDKLog", " LTUserSQLiteOpenHelper  ===     "+sql.toString());
			db.execSQL(sql.toString());
			// Only this call makes endTransaction commit; leaving it out would roll the table
			// creation back.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Logs.i("LTBaseSDKLog", " LTUserSQLiteOpenHelper onUpgrade oldVersion === "+oldVersion+" newVersion = "+newVersion);
		// Cases end in break rather than falling through, so each starting version runs exactly
		// one batch that must add every column it lacks; an unlisted oldVersion adds nothing.
		switch (oldVersion){
			case 1:

				// SQLite rejects adding a column name that already exists, so each case may list
				// only columns absent from that version's table.
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN userDeviceType text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN userSnid text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN sdkExtParam text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN viewName text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN viewType text");

				// Here the column gets a default of 0, so rows already stored read 0 rather than
				// null.
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN userloginothertype integer default 0 ");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN userlogintoken text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN userplatformid text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN thirdtype text");
				break;

			case 2:

				db.execSQL("ALTER TABLE UserInfo ADD COLUMN userDeviceType text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN userSnid text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN sdkExtParam text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN viewName text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN viewType text");

				db.execSQL("ALTER TABLE UserInfo ADD COLUMN userplatformid text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN thirdtype text");
				break;

			case 3:

				db.execSQL("ALTER TABLE UserInfo ADD COLUMN userDeviceType text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN userSnid text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN sdkExtParam text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN viewName text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN viewType text");

				db.execSQL("ALTER TABLE UserInfo ADD COLUMN thirdtype text");
				break;
			// Version 4 only lacks the five columns that the earlier cases also add first.
			case 4:

				db.execSQL("ALTER TABLE UserInfo ADD COLUMN userDeviceType text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN userSnid text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN sdkExtParam text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN viewName text");
				db.execSQL("ALTER TABLE UserInfo ADD COLUMN viewType text");
				break;
		}

	}
}
