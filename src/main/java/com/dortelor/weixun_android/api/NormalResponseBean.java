/*
 * Holds only the code and msg of a reply, for building error exceptions.
 */
package com.dortelor.weixun_android.api;

public class NormalResponseBean {
    public int code;
    public String msg;
    @Override
    public String toString() {
        return "NormalResponseBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                '}';
    }
}
