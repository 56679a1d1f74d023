/*
 * Converts between JSON text and Java objects through Gson, sharing the public static gson
 * instance for single-object reads and writes and rebuilding it if a caller set it to null.
 * GsonToList instead uses its own Gson, parses the input as a JSON array and converts one element
 * at a time.
 */
package com.dortelor.weixun_android.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    public static Gson gson = new Gson();

    /**
     * json转换为bean实体类对象
     * @param gsonString                gson字符串
     * @param cls                       需要转换的对象类
     * @param <T>                       泛型集合
     * @return                          返回转换的对象类
     */
    public static <T> T fromJson(String gsonString, Class<T> cls) {
        // Stays null when parsing throws, because the catch below discards the exception, so
        // callers get null for bad input.
        T t = null;
        try {
            if (gson == null) {
                gson = new Gson();
            }
            t = gson.fromJson(gsonString, cls);
        } catch (Exception e) {
        }
        return t;
    }

    /**
     * 数据转换成json
     * @param object 待转换的实体类对象
     * @return     返回的gson字符串
     */
    public static String toJson(Object object){
        if (gson == null) {
            gson = new Gson();
        }
        return gson.toJson(object);
    }

    /**
     * Gson转换为List<T>
     * @param json         gson串
     * @param cls          对应的bean对象字节码对象文件
     * @param <T>          泛型集合
     * @return             返回list集合
     */
    public static <T> List<T> GsonToList(String json, Class<T> cls) {
        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        try {
            // A non-array or malformed input throws here, and the catch logs it and returns an
            // empty list; a failure partway through the loop returns only the elements converted
            // so far.
            JsonArray array = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : array) {
                list.add(gson.fromJson(elem, cls));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }
}
