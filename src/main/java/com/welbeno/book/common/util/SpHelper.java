/*
 * Package-private wrapper over the default SharedPreferences that caches the preferences and one
 * editor in static fields, reading with defaults and committing every write at once.
 */
package com.welbeno.book.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class SpHelper {

    private SpHelper() {
    }
    /**
     * Both caches are filled from the first Context passed in and kept for the process; later
     * context arguments are ignored, so whichever context arrives first stays referenced.
     */
    private static SharedPreferences.Editor editor = null;
    private static SharedPreferences preferences = null;

    private static SharedPreferences.Editor getEditor(Context context){
        if(editor==null){
            editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        }
        return editor;
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    /**
     * defValue is unboxed, so passing null throws NullPointerException.
     */
    public static Boolean getBoolean(Context context, String key, Boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }
    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    private static SharedPreferences getPreferences(Context context) {
        if(preferences==null){
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }

    public static void putInt(Context context, String key, int value) {
        // commit writes synchronously on the calling thread and returns whether it succeeded; the
        // result is dropped here.
        getEditor(context).putInt(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) {
        getEditor(context).putLong(key, value).commit();
    }

    /**
     * A null value is unboxed and throws NullPointerException before anything is stored.
     */
    public static void putBoolean(Context context, String key, Boolean value) {
        getEditor(context).putBoolean(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

}
