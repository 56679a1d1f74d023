package com.dortelor.weixun_android.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortelor.weixun_android.app.App;

/**
 * The app's stored settings, in one SharedPreferences file.
 */
public class SPUtils {

    private static SharedPreferences sp() {
        return App.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * The token stored at login, sent with every signed-in request.
     */
    public static String getAccToken() {
        return getStringData("token", "");
    }

    public static String getStringData(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void setStringData(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static int getIntData(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public static void setIntData(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public static boolean getBooleanData(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void setBooleanData(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
