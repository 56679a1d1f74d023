/*
 * Logging entry points with empty bodies, so every call does nothing.
 */
package com.dortelor.weixun_android.utils;

public class LogUtil {

    public static final boolean LEVEL = false;

    public static void i(String msg) {
    }

    public static void i(String tag, String msg) {
    }

}
