package com.dortelor.weixun_android.Entity;

/**
 * Order creation response; the order number may arrive in orderNum or in data.
 */
public class GenerationOrderBean {

    /**
     * code : 0
     * msg : sss
     * orderNum : 12341
     */

    public int code;
    public String msg;
    public String orderNum;
    public String data;
}
