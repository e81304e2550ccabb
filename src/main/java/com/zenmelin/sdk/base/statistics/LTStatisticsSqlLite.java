/*
 * Opens one SQLite database through a SQLiteOpenHelper built from a schema table, then runs
 * inserts, queries, updates and deletes on it. One of the Open methods must run before any data
 * call, because the data calls use mDB. CloseDB closes the connection and clears both fields.
 */
package com.zenmelin.sdk.base.statistics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * One connection to a statistics database. Its tables come from db_info: each row is one table,
 * the table name first, then its column definitions ("eventid text"); every table also gets an
 * _id key. A new version drops and recreates them.
 */
public class LTStatisticsSqlLite {

	private final Context mContext;
	/**
	 * Both are null until an Open method runs, and null again after CloseDB.
	 */
	private SQLiteOpenHelper mHelper;
	private SQLiteDatabase mDB;

	public LTStatisticsSqlLite(Context context) {
		mContext = context;
	}

	private SQLiteOpenHelper helper(String db_name, int db_version, final String[][] db_info) {
		return new SQLiteOpenHelper(mContext, db_name, null, db_version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				for (String[] table : db_info) {
					// Example: the row {"GameInfoLog", "eventid text", "eventtime integer"} builds
					// "create table if not exists GameInfoLog (_id integer primary key
					// autoincrement, eventid text, eventtime integer)".
					StringBuilder sql = new StringBuilder("create table if not exists " + table[0]
							+ " (_id integer primary key autoincrement");
					for (int i = 1; i < table.length; i++) {
						sql.append(", ").append(table[i]);
					}
					db.execSQL(sql.append(")").toString());
				}
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				for (String[] table : db_info) {
					// Every listed table is dropped before being recreated, so all stored rows are
					// lost whenever the version rises.
					db.execSQL("drop table if exists " + table[0]);
				}
				onCreate(db);
			}
		};
	}

	public void OpenWriteDB(String db_name, int db_version, String[][] db_info) {
		mHelper = helper(db_name, db_version, db_info);
		// getWritableDatabase is where onCreate or onUpgrade runs, on the first open or after a
		// version change.
		mDB = mHelper.getWritableDatabase();
	}

	public void OpenReadDB(String db_name, int db_version, String[][] db_info) {
		mHelper = helper(db_name, db_version, db_info);
		// getReadableDatabase normally returns a writable database, so this path can also create
		// or upgrade the tables.
		mDB = mHelper.getReadableDatabase();
	}

	public void CloseDB() {
		if (mHelper != null) {
			// Closing the helper closes the database it opened. The fields are then cleared, so
			// data calls need a new Open.
			mHelper.close();
			mHelper = null;
			mDB = null;
		}
	}

	/**
	 * The new row's id, or -1 when the insert failed.
	 */
	public long AddDatatoDB(ContentValues value, String table_name) {
		return mDB.insert(table_name, null, value);
	}

	public Cursor QueryDB(String table_name, String[] columns, String selection, String[] selectionArgs,
						  String groupBy, String having, String orderBy, String limit) {
		return mDB.query(table_name, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
	}

	public void OperateSQL(String sql) {
		mDB.execSQL(sql);
	}

	public int UpdateDataFromDB(String table_name, String key, String value, ContentValues mValue) {
		// The key goes into the clause and the value is bound as an argument: key "eventid" with
		// value "x" gives "eventid=?" with ["x"]. Returns the number of rows changed.
		return mDB.update(table_name, mValue, key + "=?", new String[]{value});
	}

	public int DeleteDataFromDB(String table_name, String key, String value) {
		// Same key/value binding as the update; returns how many rows were deleted, 0 when none
		// matched.
		return mDB.delete(table_name, key + "=?", new String[]{value});
	}

	public boolean DeleteDB(String db_name) {
		// Deletes the database file by name; true only when it was removed.
		return mContext.deleteDatabase(db_name);
	}
}
