/*
 * Stores statistics records in a local database whose name, table, column names, column types and
 * version are fixed at construction. Each public method hands off to a private one that makes a
 * fresh LTStatisticsSqlLite, opens the database, runs one operation and closes it, so no
 * connection is kept between calls. Reads return only rows whose last configured column equals a
 * given MACID. Exceptions are printed, and the method then returns its default (0, null or
 * nothing).
 */
package com.zenmelin.sdk.base.statistics;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class LTStatisticsDB {

	// 需要自拟
	private String DB_Name; // 数据库的名字
	private String Table_Name; // 表名

	// 新建时生成
	private String DB_Field[]; //数据库表的列名
	private String DB_Info[][];  //数据库表的类型
	private int DB_Version; //数据库版本号

	public LTStatisticsDB(String db_name, String table_name, String[] db_field, String[][] db_info,
						  int db_version) {
		DB_Name = db_name;
		Table_Name = table_name;
		DB_Field = db_field;
		DB_Info = db_info;
		DB_Version = db_version;
	}



	/*
	 * 添加记录
	 */
	public long AddData (Context context, ContentValues value)
	{
		return AddDataToPhone(context, value);
	}

	/*
	 * 添加到本地数据库
	 */
	private long AddDataToPhone (Context context, ContentValues value)
	{
		// Stays 0 when opening or inserting throws, so callers can tell failure from a row id.
		long res=0;
		LTStatisticsSqlLite sql=new LTStatisticsSqlLite(context);

		// 返回id
		try {
			sql.OpenWriteDB(DB_Name, DB_Version, DB_Info);
			res = sql.AddDatatoDB(value, Table_Name);
			sql.CloseDB();
		} catch (Exception e) {
			e.printStackTrace();
			// The database is also closed after a failure so the helper is not left open.
			sql.CloseDB();
		}

		return res;

	}

	/*
	 * 从本地数据库读取信息
	 */
	public String[][] GetData(Context context , String MACID)
	{
		// Matching rows are gathered first as column-to-value maps and turned into the array only
		// after the database is closed.
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
		String res[][] = null;

		LTStatisticsSqlLite sql=new LTStatisticsSqlLite(context);
		try {
			sql.OpenReadDB(DB_Name,DB_Version,DB_Info);

			// Every row is read, and the MACID filter is applied in Java below.
			Cursor c = sql.QueryDB(Table_Name, null, null, null, null, null, null, null);
			if (c!=null) {
				int number = c.getCount();
				c.moveToFirst();
				for (int i = 0; i < number; i++) {
					// 最后一列与MACID相同的记录才读取
					if (TextUtils.equals(c.getString(c.getColumnIndex(DB_Field[DB_Field.length-1])), MACID)) {
						HashMap<String, String> hashMap = new HashMap<String, String>();
						for (int i2 = 0; i2 < DB_Field.length; i2++) {
							// If a configured field is absent from the table, getColumnIndex gives
							// -1, getString throws, and the exception handler keeps the rows
							// collected so far.
							String value = c.getString(c.getColumnIndex(DB_Field[i2]));
							hashMap.put(DB_Field[i2], value);
						}
						data.add(hashMap);
					}
					c.moveToNext();
				}
				c.close();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		sql.CloseDB();

		//开始数据转换
		if (data.size()>0) {
			res = new String[data.size()][DB_Field.length];
			for (int i = 0; i < data.size(); i++) {
				HashMap<String, String> aData = data.get(i);
				String row[] = new String[DB_Field.length];
				for (int i2 = 0; i2 < DB_Field.length; i2++) {
					row[i2] = aData.get(DB_Field[i2]);
				}
				res[i] = row;
			}
		}

		return res;
	}

	/*
	 * SQL字符串中的单引号转义
	 */
	private static String escapeSqlValue(String value)
	{
		// Doubles each single quote so a value like it's becomes it''s inside the quoted literal;
		// null stays null and is concatenated as the text null.
		return value == null ? null : value.replace("'", "''");
	}

	/*
	 * 修改语句
	 */
	public void UpdateData(Context context , String key, String value , String key1 , String value1)
	{
		UpdateDataToPhone(context, key, value, key1, value1);
	}

	/*
	 * 修改本地数据库
	 */
	private void UpdateDataToPhone(Context context , String key , String value , String key1 , String value1)
	{
		LTStatisticsSqlLite sql=new LTStatisticsSqlLite(context);

		try {
			sql.OpenWriteDB(DB_Name, DB_Version, DB_Info);

			// Only the two values are escaped; the table and column names go in as they are, so
			// they must be valid identifiers, giving e.g. update T set c='x' where k='y'.
			String statement = "update "+Table_Name+" set "+key1+"='"+escapeSqlValue(value1)+"' where "+key+"='"+escapeSqlValue(value)+"'";
			sql.OperateSQL(statement);
			sql.CloseDB() ;
		} catch (Exception e) {
			e.printStackTrace();
			sql.CloseDB();
		}
	}




	/*
	 * 修改语句（多数据）
	 */
	public void UpdateDataMore(Context context , String key, String []value , String key1 , String value1)
	{
		UpdateDataToPhoneMore(context, key, value, key1, value1);
	}

	/*
	 * 修改本地数据库（多数据）
	 */
	private void UpdateDataToPhoneMore(Context context , String key , String []value , String key1 , String value1)
	{
		LTStatisticsSqlLite sql=new LTStatisticsSqlLite(context);
		try {
			sql.OpenWriteDB(DB_Name, DB_Version, DB_Info);

			// One update runs per value on the same open database; a failure stops the loop and
			// earlier updates remain.
			for (String iValue : value) {
				String statement = "update "+Table_Name+" set "+key1+"='"+escapeSqlValue(value1)+"' where "+key+"='"+escapeSqlValue(iValue)+"'";
				sql.OperateSQL(statement);
			}

			sql.CloseDB() ;
		} catch (Exception e) {
			e.printStackTrace();
			sql.CloseDB();
		}
	}




	/*
	 * 修改语句（多数据）
	 */
	public void UpdateDataMore(Context context , String key, String value , ContentValues mValue)
	{
		UpdateDataMoreToPhone(context, key, value, mValue);
	}

	/*
	 * 修改本地数据库（多数据）
	 */
	private void UpdateDataMoreToPhone(Context context , String key , String value , ContentValues mValue)
	{
		LTStatisticsSqlLite sql=new LTStatisticsSqlLite(context);
		try {
			sql.OpenWriteDB(DB_Name, DB_Version, DB_Info);

			// The ContentValues carry several columns to change in the rows where key equals
			// value.
			sql.UpdateDataFromDB(Table_Name, key, value, mValue) ;

			sql.CloseDB() ;
		} catch (Exception e) {
			e.printStackTrace();
			sql.CloseDB();
		}
	}



	/*
	 * 删除语句
	 */
	public void DeleteData(Context context , String key , String value[]   )
	{
		DeleteDataToPhone(context, key, value);
	}

	/*
	 * 删除本地数据库
	 */
	private void DeleteDataToPhone(Context context , String key , String value[] )
	{
		LTStatisticsSqlLite sql=new LTStatisticsSqlLite(context);

		try {
			sql.OpenWriteDB(DB_Name, DB_Version, DB_Info);

			// Deletes run one value at a time, so an exception part way leaves earlier deletions
			// in place.
			for (String i_value : value) {
				sql.DeleteDataFromDB(Table_Name, key, i_value);
			}

			sql.CloseDB() ;
		} catch (Exception e) {
			e.printStackTrace();
			sql.CloseDB();
		}
	}





	/*
	 * 删除当前数据库语句
	 */
	public boolean DeleteDB (Context context)
	{
		return DeleteDBFromPhone(context);
	}

	/*
	 * 删除本地数据库数据库
	 */
	private boolean DeleteDBFromPhone(Context context)
	{
		LTStatisticsSqlLite sql=new LTStatisticsSqlLite(context);
		// Returns the helper's result directly, with no open or close around it.
		return sql.DeleteDB(DB_Name);
	}

}
