package com.welbeno.book.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class SpHelper {

    private SpHelper() {
    }
    private static SharedPreferences.Editor editor = null;
    private static SharedPreferences preferences = null;

    private static SharedPreferences.Editor getEditor(Context context){
        if(editor==null){
            editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        }
        return editor;
    }

    public static int getInt2(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static long getLong2(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static Boolean getBoolean2(Context context, String key, Boolean b) {
        return getPreferences(context).getBoolean(key, b);
    }
    public static String getString2(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    private static SharedPreferences getPreferences(Context context) {
        if(preferences==null){
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }

    public static void putInt2(Context context, String key, int defValue) {
        getEditor(context).putInt(key, defValue).commit();
    }

    public static void putLong2(Context context, String key, long defValue) {
        getEditor(context).putLong(key, defValue).commit();
    }

    public static void putBoolean2(Context context, String key, Boolean b) {
        getEditor(context).putBoolean(key, b).commit();
    }

    public static void putString2(Context context, String key, String defValue) {
        getEditor(context).putString(key, defValue).commit();
    }

}
