package com.dortelor.weixun_android.Entity;

/**
 * Plain holder pairing an icon resource id or code in src with a name and message.
 */
public class LocationTypeBean {
    public int src;
    public String name;
    public String msg;
}
