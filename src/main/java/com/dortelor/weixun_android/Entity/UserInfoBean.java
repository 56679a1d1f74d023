package com.dortelor.weixun_android.Entity;

/**
 * User info response where most fields are Object because the server may send null.
 */
public class UserInfoBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        /**
         * Untyped, so a numeric level must be converted before use.
         */
        public Object level;
        public int userId;
        public Object userName;
        public Object mobile;
        public String picUrl;
        public Object status;
        public Object createTime;
        public Object createBy;
        public Object password;
        public Object salt;
        public Object loginId;
        public int page;
        public int pageSize;
    }
}
