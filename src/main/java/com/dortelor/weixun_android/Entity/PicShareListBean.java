package com.dortelor.weixun_android.Entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope listing shared pictures.
 */
public class PicShareListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * Serializable so a single item can be passed to another screen.
     */
    public static class DataBean implements Serializable {

        public int id;
        public int status;
        public int userId;
        public String picUrl;
        public String address;
        public String longitude;
        public String latitude;
        /**
         * remark and sort are Object because their server type is not fixed.
         */
        public Object remark;
        public String createTime;
        public Object sort;
        public String nickName;
        public int readStatus;
    }
}
