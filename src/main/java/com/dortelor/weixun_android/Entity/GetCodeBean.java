package com.dortelor.weixun_android.Entity;

/**
 * Response whose data is left as Object because its shape is not fixed here.
 */
public class GetCodeBean {
    public int code;
    public String msg;
    public Object data;
}
