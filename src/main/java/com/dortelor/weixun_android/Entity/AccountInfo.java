package com.dortelor.weixun_android.Entity;

/**
 * Response envelope for account details; code and msg come from the server and data holds the
 * account, which may be absent when the request fails.
 */
public class AccountInfo {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * Account record; string times are kept as the server sends them, unparsed.
     */
    public static class DataBean {
        /**
         * 头像地址
         */
        public String picUrl;
        /**
         * 手机号码
         */
        public String mobile;
        /**
         * 用户昵称
         */
        public String userName;
        /**
         * 创建者id
         */
        public int createBy;
        /**
         * 创建时间
         */
        public String createTime;
        /**
         * 结束时间
         */
        public String endTime;

        public int level;

        public String loginId;

        public int page;

        public int pageSize;

        public String password;

        public String salt;

        public int status;

        public int userId;
    }
}
