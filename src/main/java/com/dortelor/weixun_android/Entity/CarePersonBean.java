package com.dortelor.weixun_android.Entity;

import java.util.List;

/**
 * Response envelope whose data is a list of cared-for persons, possibly empty or missing.
 */
public class CarePersonBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id
         */
        public int id;
        /**
         * userId
         */
        public int userId;
        /**
         * userName
         */
        public String userName;
        /**
         * 电话
         */
        public String mobile;
        /**
         * 地址
         */
        public String address;
        /**
         * 经度
         */
        public String longitude;
        /**
         * 纬度
         */
        public String latitude;
        /**
         * 状态
         */
        public int status;
        /**
         * 创建时间
         */
        public String createTime;
        /**
         * 是否被选中
         */
        public boolean isSelect;
    }
}
