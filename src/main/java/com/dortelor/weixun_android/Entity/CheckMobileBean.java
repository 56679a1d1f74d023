package com.dortelor.weixun_android.Entity;

/**
 * Response envelope for a mobile number check; data carries the matching user record.
 */
public class CheckMobileBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public int createBy;
        public String createTime;
        public int level;
        public String loginId;
        public String mobile;
        public int page;
        public int pageSize;
        public String password;
        public String salt;
        public int status;
        public int userId;
        /**
         * Typed as Object because the server can send null here, so it must not be read as a
         * String without a check.
         */
        public Object userName;
    }
}
