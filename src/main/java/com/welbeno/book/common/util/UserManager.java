/*
 * Stores the signed-in user's profile fields and app flags in default SharedPreferences through
 * SpHelper, one fixed key per field, using the context from AppContext.getInstance(). Every setter
 * commits at once and every getter returns a default when the key is absent: an empty string for
 * text, 0 for accesspoint and true for the first-launch flag.
 */
package com.welbeno.book.common.util;

import android.content.Context;

import com.welbeno.book.app.AppContext;

public class UserManager {

    private UserManager() {
    }

    /**
     * All accessors use this, so none of them needs a Context argument from the caller.
     */
    private static Context getContext() {
         return AppContext.getInstance();
    }


    /**
     * Passing null removes the key, after which getUserId returns the empty default again.
     */
    public static void setUserId(String userId) {
        SpHelper.putString(getContext(), "UserID", userId);
    }

    public static String getUserId() {
        // An empty result means no id was saved or an empty one was; the getter can't tell those
        // apart.
        return SpHelper.getString(getContext(), "UserID", "");
    }

    public static void setUcUid(String uc_uid) {
        SpHelper.putString(getContext(),"Uc_uid",uc_uid);
    }
    public static String getUcUid(){
        return SpHelper.getString(getContext(),"Uc_uid","");
    }

    public static void setHeadPhoto(String headPhotoUrl) {
        SpHelper.putString(getContext(),"HeadPhotoUrl",headPhotoUrl);
    }

    public static String getHeadPhoto() {
        return SpHelper.getString(getContext(),"HeadPhotoUrl","");
    }

    public static void setNickname(String nickname) {
        SpHelper.putString(getContext(),"Nickname",nickname);
    }

    public static String getNickname() {
        return SpHelper.getString(getContext(),"Nickname","");
    }

    public static void setBirthday(String userBirthday) {
        SpHelper.putString(getContext(),"UserBirthday",userBirthday);
    }

    public static String getBirthday() {
        return SpHelper.getString(getContext(),"UserBirthday","");
    }

    public static void setUserAddress(String address) {
        SpHelper.putString(getContext(),"UserAddress",address);
    }

    public static String getUserAddress() {
        return SpHelper.getString(getContext(),"UserAddress","");
    }

    public static void setSex(String sex) {
        SpHelper.putString(getContext(),"UserSex",sex);
    }

    public static String getSex() {
        return SpHelper.getString(getContext(),"UserSex","");
    }

    public static void setPhone(String phone) {
        SpHelper.putString(getContext(),"UserPhone",phone);
    }

    public static String getPhone() {
        return SpHelper.getString(getContext(),"UserPhone","");
    }

    public static void setEmail(String email) {
        SpHelper.putString(getContext(),"UserEmail",email);
    }

    public static String getEmail() {
        return SpHelper.getString(getContext(),"UserEmail","");
    }

    /**
     * Counts are stored as strings; callers that need numbers parse them and must handle the empty
     * default.
     */
    public static void setCollectionBookCount(String collectionBookCount) {
        SpHelper.putString(getContext(),"collectionBookCount",collectionBookCount);
    }

    public static String getCollectionBookCount() {
        return SpHelper.getString(getContext(),"collectionBookCount","");
    }

    public static void setBuyBookCount(String buyBookCount) {
        SpHelper.putString(getContext(),"buyBookCount",buyBookCount);
    }

    public static String getBuyBookCount() {
        return SpHelper.getString(getContext(),"buyBookCount","");
    }

    /**
     * Kept as an int, not a string; SharedPreferences throws ClassCastException if this key is
     * read back with a different type getter.
     */
    public static void setAccessPoint(int accesspoint) {
        SpHelper.putInt(getContext(),"accesspoint",accesspoint);
    }

    public static int getAccessPoint() {
        return SpHelper.getInt(getContext(),"accesspoint",0);
    }

    /**
     * Defaults to true, so a fresh install reports a first launch until setFirstLaunch(false) is
     * stored.
     */
    public static boolean isFirstLaunch() {
        return SpHelper.getBoolean(getContext(),"IsFirst",true);
    }

    public static void setFirstLaunch(boolean first){
        SpHelper.putBoolean(getContext(),"IsFirst",first);
    }

    public static String getPassword() {
        return SpHelper.getString(getContext(),"pwd","");
    }

    public static void setPassword(String pwd) {
        SpHelper.putString(getContext(),"pwd",pwd);
    }
}
