/*
 * Keeps a list of past search strings in the search table, opening and closing the database around
 * each insert, read or delete.
 */
package com.welbeno.book.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryStore {

	private final BookDbHelper dbHelper;

	public SearchHistoryStore(final Context context){
		dbHelper = new BookDbHelper(context);
	}

	/**
	 * Every call inserts a new row, so repeated searches appear more than once.
	 */
	public void saveHistory(final String search){
		String sql = "insert into " + BookDbHelper.TABLE_SEARCH;
    	sql += "(search) values( ?)";
        final SQLiteDatabase sqlite = dbHelper.getWritableDatabase();
        sqlite.execSQL(sql, new String[]{search});
        sqlite.close();
	}
	/**
	 * Reads column 1 (search) of every row with no ORDER BY; an empty table gives an empty list.
	 */
	public List<String> loadHistory(){
		final SQLiteDatabase sqlite = dbHelper.getReadableDatabase();
		final ArrayList<String> data = new ArrayList<>();
		final String sql = "select * from " + BookDbHelper.TABLE_SEARCH;
		final Cursor cursor = sqlite.rawQuery(sql, null);
		cursor.moveToFirst();
		while(!cursor.isAfterLast()){
			 data.add(cursor.getString(1));
			 cursor.moveToNext();
		}
		if(!cursor.isClosed()){
			cursor.close();
		}
		sqlite.close();
		return data;
	}

	/**
	 * Removes all rows, but the autoincrement _id values are not reset.
	 */
	public void clearHistory(){
		final SQLiteDatabase sqlite = dbHelper.getWritableDatabase();
    	String sql = "delete from " + BookDbHelper.TABLE_SEARCH;
    	sqlite.execSQL(sql);
    	sqlite.close();
	}

	public void close(){
		dbHelper.close();
	}

}
