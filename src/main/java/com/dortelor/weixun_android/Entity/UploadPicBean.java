package com.dortelor.weixun_android.Entity;

/**
 * Upload response whose data is a single string returned by the server.
 */
public class UploadPicBean {

    public int code;
    public String msg;
    public String data;
}
