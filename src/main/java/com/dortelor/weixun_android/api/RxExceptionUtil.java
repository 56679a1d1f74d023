package com.dortelor.weixun_android.api;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a failed request into the text shown to the user.
 */
public class RxExceptionUtil {

    public static String exceptionHandler(Throwable e) {
        if (e instanceof DataResultException) {
            return ((DataResultException) e).getMsg();
        } else if (e instanceof Token.TokenInvalidException) {
            return "登录已过期，请重新登录";
        } else if (e instanceof IOException || e instanceof HttpException) {
            return "网络错误，请稍后再试";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        }
        return "未知错误";
    }
}
