/*
 * Turns any object into its toString text, mapping null to an empty string.
 */
package com.dortelor.weixun_android.utils;

public class NullUtil {

    public static String getString(Object obj) {
        return obj == null ? "" : obj.toString();
    }
}
