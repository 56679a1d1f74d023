package com.dortelor.weixun_android.utils;

import com.google.gson.Gson;

/**
 * Request bodies to JSON and raw responses back to beans.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }
}
