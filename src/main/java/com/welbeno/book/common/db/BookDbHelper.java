/*
 * Defines the SQLite schema at version 2: a bookmark table of (bookId, position) rows and a
 * search-history table of text rows, each with an autoincrement _id.
 */
package com.welbeno.book.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BookDbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "comic";

    public static final String TABLE_BOOK_MARK = "comic_book_mark";

    public static final String TABLE_SEARCH = "comic_search";

    /**
     * Column order matters, because readers use select * and fetch position at index 2 and search
     * text at index 1.
     */
    public static final String SQL_CREATE_BOOK_MARK = "create table "
        + TABLE_BOOK_MARK + " (_id integer primary key autoincrement, "
    + "bookId text, " + "position integer)";
    public static final String SQL_CREATE_SEARCH = "create table "
            + TABLE_SEARCH + " (_id integer primary key autoincrement, "
            + "search text)";
    public BookDbHelper(Context context){
        super(context, DB_NAME, null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_BOOK_MARK);
        db.execSQL(SQL_CREATE_SEARCH);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only creates the search table, so existing bookmark rows are kept.
        if(oldVersion < newVersion){
            db.execSQL(SQL_CREATE_SEARCH);
        }
    }

}
