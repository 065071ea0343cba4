/*
 * Holds a BookDbHelper; constructing it does not open the database, since SQLiteOpenHelper opens
 * lazily.
 */
package com.welbeno.book.common.db;

import android.content.Context;

public class DbHolder {

    private final BookDbHelper helper;

    public DbHolder(final Context context) {
        helper = new BookDbHelper(context);
    }

}
