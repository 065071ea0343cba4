package com.welbeno.book.common.util;

import android.content.Context;

import com.welbeno.book.app.AppContext;

public class UserManager {

    private UserManager() {
    }

    private static Context getContext() {
         return AppContext.getInstance();
    }


    public static void setUserId(String userId) {
        SpHelper.putString2(getContext(), "UserID", userId);
    }

    public static String getUserId() {
        String uestId = SpHelper.getString2(getContext(), "UserID", "");
        return uestId;
    }

    public static void setUcUid(String uc_uid) {
        SpHelper.putString2(getContext(),"Uc_uid",uc_uid);
    }
    public static String getUcUid(){
        String uc_uid = SpHelper.getString2(getContext(),"Uc_uid","");
        return uc_uid;
    }

    public static void setHeadPhoto(String headPhotoUrl) {
        SpHelper.putString2(getContext(),"HeadPhotoUrl",headPhotoUrl);
    }

    public static String getAvatarUrl() {
        String headPhotoUrl = SpHelper.getString2(getContext(),"HeadPhotoUrl","");
        return headPhotoUrl;
    }

    public static void setNickname(String nickname) {
        SpHelper.putString2(getContext(),"Nickname",nickname);
    }

    public static String getNickname() {
        String nickname = SpHelper.getString2(getContext(),"Nickname","");
        return nickname;
    }

    public static void setBirthday(String userBirthday) {
        SpHelper.putString2(getContext(),"UserBirthday",userBirthday);
    }

    public static String getBirthday() {
        String userBirthday = SpHelper.getString2(getContext(),"UserBirthday","");
        return userBirthday;
    }

    public static void setUserAddress(String address) {
        SpHelper.putString2(getContext(),"UserAddress",address);
    }

    public static String getAddress() {
        String userAddress = SpHelper.getString2(getContext(),"UserAddress","");
        return userAddress;
    }

    public static void setSex(String sex) {
        SpHelper.putString2(getContext(),"UserSex",sex);
    }

    public static String getSex() {
        String userSex = SpHelper.getString2(getContext(),"UserSex","");
        return userSex;
    }

    public static void setMobilephone(String phone) {
        SpHelper.putString2(getContext(),"UserPhone",phone);
    }

    public static String getPhone() {
        String userPhone = SpHelper.getString2(getContext(),"UserPhone","");
        return userPhone;
    }

    public static void setEmail(String email) {
        SpHelper.putString2(getContext(),"UserEmail",email);
    }

    public static String getEmail() {
        String userEmail = SpHelper.getString2(getContext(),"UserEmail","");
        return userEmail;
    }

    public static void setCollectionBookCount(String collectionBookCount) {
        SpHelper.putString2(getContext(),"collectionBookCount",collectionBookCount);
    }

    public static String getCollectionBookCount() {
        String cbCount = SpHelper.getString2(getContext(),"collectionBookCount","");
        return cbCount;
    }

    public static void setBuyBookCount(String buyBookCount) {
        SpHelper.putString2(getContext(),"buyBookCount",buyBookCount);
    }

    public static String getBuyBookCount() {
        String bbCount = SpHelper.getString2(getContext(),"buyBookCount","");
        return bbCount;
    }

    public static void setAccesspoint(int accesspoint) {
        SpHelper.putInt2(getContext(),"accesspoint",accesspoint);
    }

    public static int getAccessPoint() {
        return SpHelper.getInt2(getContext(),"accesspoint",0);
    }

    public static boolean isFirstLaunch() {
        return SpHelper.getBoolean2(getContext(),"IsFirst",true);
    }

    public static void setFirstLaunch(boolean first){
        SpHelper.putBoolean2(getContext(),"IsFirst",first);
    }

    public static String getPassword() {
        return SpHelper.getString2(getContext(),"pwd","");
    }

    public static void setPassword(String pwd) {
        SpHelper.putString2(getContext(),"pwd",pwd);
    }
}
