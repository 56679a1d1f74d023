package com.dortelor.weixun_android.Entity;

/**
 * Response whose data is a single string rather than an object.
 */
public class CreateLinkBean {

    public int code;
    public String data;
    public String msg;
}
