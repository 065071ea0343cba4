package com.welbeno.book.common.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores reading positions per book in the bookmark table. Each method opens the database through
 * its own helper, runs one statement and closes it again, so no connection is held between calls.
 */
public class BookMarkManager {

	private final BookDbHelper dbHelper;

	public BookMarkManager(final Context context){
		dbHelper = new BookDbHelper(context);
	}

	/**
	 * There is no duplicate check, so adding the same bookId and position twice stores two rows.
	 * The position is bound as text, e.g. "12", and the column's integer affinity stores it as 12.
	 */
	public void addMark(final String bookId, final int position){
		String sql = "insert into " + BookDbHelper.TABLE_BOOK_MARK;
    	sql += "(bookId, position) values(?, ?)";
        final SQLiteDatabase sqlite = dbHelper.getWritableDatabase();
        sqlite.execSQL(sql, new String[]{bookId, "" + position});
        sqlite.close();
	}

	public void deleteBookmarksByBook(final String id){
		final SQLiteDatabase sqlite = dbHelper.getWritableDatabase();
    	String sql = "delete from " + BookDbHelper.TABLE_BOOK_MARK + " where bookId=?";
    	sqlite.execSQL(sql, new String[]{id});
    	sqlite.close();
	}

	/**
	 * Deletes every row matching both values, so duplicate marks are removed together.
	 */
	public void removeMark(final String bookId, final int position){
		 final SQLiteDatabase sqlite = dbHelper.getWritableDatabase();
	    	String sql = "delete from " + BookDbHelper.TABLE_BOOK_MARK + " where bookId=? and position=?";
	    	sqlite.execSQL(sql, new String[]{bookId, "" + position});
	    	sqlite.close();
	}

	/**
	 * Returns positions from column 2 in whatever order SQLite yields, since there is no ORDER BY.
	 * An unknown bookId gives an empty list, because an empty cursor already reports isAfterLast.
	 */
	public List<Integer> getMarks(final String bookId){
		final SQLiteDatabase sqlite = dbHelper.getReadableDatabase();
		final ArrayList<Integer> data = new ArrayList<>();
		final String sql = "select * from " + BookDbHelper.TABLE_BOOK_MARK + " where bookId=?";
		final Cursor cursor = sqlite.rawQuery(sql, new String[]{bookId});
		cursor.moveToFirst();
		while(!cursor.isAfterLast()){
			 data.add(cursor.getInt(2));
			 cursor.moveToNext();
		}
		if(!cursor.isClosed()){
			cursor.close();
		}
		sqlite.close();
		return data;
	}

	public void close(){
		dbHelper.close();
	}

}
