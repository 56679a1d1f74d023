package com.dortelor.weixun_android.api;

/**
 * A response whose code is neither success nor an expired token; carries the server's msg.
 */
public class DataResultException extends RuntimeException {

    public DataResultException(String msg, int code) {
        super(msg);
    }

    public String getMsg() {
        return getMessage();
    }
}
