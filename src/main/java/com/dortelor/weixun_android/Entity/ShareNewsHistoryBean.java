package com.dortelor.weixun_android.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope listing shared news history.
 */
public class ShareNewsHistoryBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int id;
        public int createBy;
        public String createTime;
        public String title;
        public String content;
        public String remark;
        public String address;
        /**
         * Unlike the other location beans, coordinates here are doubles rather than strings.
         */
        public double longitude;
        public double latitude;
        public int status;
        public String picUrl;
        public String newsUrl;
        public Object targetUrl;
        public String createName;
        public Object sort;
    }
}
