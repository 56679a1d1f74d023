/*
 * Generic reply envelope: status code, message and a payload typed T.
 */
package com.dortelor.weixun_android.api;

public class BaseBean<T> {
    public int code;
    public String msg;
    public T data;

}
