package com.dortelor.weixun_android.Entity;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat order creation response; data holds the fields of the WeChat pay request.
 */
public class GenerationWxOrderBean {

    public int code;
    public String msg;
    public String orderNum;
    public DataBean data;

    public static class DataBean {
        public String appid;
        public String partnerid;
        public String prepayid;
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
