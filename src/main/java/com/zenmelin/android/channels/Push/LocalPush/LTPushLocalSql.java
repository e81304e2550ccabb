/*
 * Each call opens a fresh helper on ltbase_localpush.db, runs one statement or query and closes
 * the helper again, so no connection is held between calls. The table is created on first open at
 * schema version 1, with the push id as its key. Local notifications are saved here when
 * scheduled, read back to find their alarms, and deleted by push id.
 */
package com.zenmelin.android.channels.Push.LocalPush;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenmelin.sdk.base.bean.LTPushLocalData;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the scheduled local notifications, one row per push id, so their alarms can be found
 * again.
 */
public class LTPushLocalSql {

	private static final String DB_NAME = "ltbase_localpush.db";
	private static final String TABLE = "LocalPush";
	/**
	 * Created on the first getInstance call. The instance holds no state, because the Context is
	 * passed to each call.
	 */
	private static LTPushLocalSql instance;

	public static synchronized LTPushLocalSql getInstance() {
		if (instance == null) {
			instance = new LTPushLocalSql();
		}
		return instance;
	}

	private SQLiteOpenHelper helper(Context context) {
		// A new helper object is made for every call and closed by that call before it returns.
		return new SQLiteOpenHelper(context, DB_NAME, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				// Because pushid is the primary key, the CONFLICT_REPLACE insert in savePushData
				// overwrites an entry with the same id instead of adding a second one.
				db.execSQL("create table if not exists " + TABLE + " (pushid text primary key, notificationid integer,"
						+ " title text, content text, autocancel integer, broadcasttime integer)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	/**
	 * Stores the entry; an entry with the same push id is replaced.
	 */
	public void savePushData(Context context, LTPushLocalData data) {
		ContentValues values = new ContentValues();
		values.put("pushid", data.getPushId());
		values.put("notificationid", data.getNotificationId());
		values.put("title", data.getTitle());
		values.put("content", data.getContent());
		// The boolean is stored as 1 or 0 and read back as true only for 1.
		values.put("autocancel", data.isAutocancel() ? 1 : 0);
		values.put("broadcasttime", data.getBroadcastTime());
		SQLiteOpenHelper helper = helper(context);
		helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
		helper.close();
	}

	/**
	 * The stored entry, or an empty one (no push id) when none is stored under that id.
	 */
	public LTPushLocalData getLTPushLocal(Context context, String pushId) {
		List<LTPushLocalData> list = query(context, "pushid=?", new String[]{pushId});
		return list.isEmpty() ? new LTPushLocalData() : list.get(0);
	}

	public List<LTPushLocalData> getLTPushLocalAllList(Context context) {
		// A null selection returns every row, in no guaranteed order.
		return query(context, null, null);
	}

	public void delete(Context context, String pushId) {
		SQLiteOpenHelper helper = helper(context);
		// Deleting an id that is not stored changes nothing.
		helper.getWritableDatabase().delete(TABLE, "pushid=?", new String[]{pushId});
		helper.close();
	}

	private List<LTPushLocalData> query(Context context, String selection, String[] args) {
		List<LTPushLocalData> list = new ArrayList<LTPushLocalData>();
		SQLiteOpenHelper helper = helper(context);
		Cursor c = helper.getReadableDatabase().query(TABLE, null, selection, args, null, null, null);
		// Columns are looked up by name, so reordering the table's columns does not break reading.
		// A missing column throws.
		while (c.moveToNext()) {
			LTPushLocalData data = new LTPushLocalData();
			data.setPushId(c.getString(c.getColumnIndexOrThrow("pushid")));
			// notificationid is read back as a long, the same as it was stored.
			data.setNotificationId(c.getLong(c.getColumnIndexOrThrow("notificationid")));
			data.setTitle(c.getString(c.getColumnIndexOrThrow("title")));
			data.setContent(c.getString(c.getColumnIndexOrThrow("content")));
			data.setAutocancel(c.getInt(c.getColumnIndexOrThrow("autocancel")) == 1);
			data.setBroadcastTime(c.getLong(c.getColumnIndexOrThrow("broadcasttime")));
			list.add(data);
		}
		c.close();
		helper.close();
		return list;
	}
}
