package com.dortelor.weixun_android.Entity;

import java.util.List;

/**
 * Response envelope listing messages between users.
 */
public class MessageBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int page;
        public int pageSize;
        public int msgId;
        public int originId;
        public String originPic;
        public String originMobile;
        public int targetId;
        public String targetPic;
        public String targetMobile;
        public String msgContent;
        public int status;
        public int createBy;
        public String createTime;
        public int msgType;
        public int careId;
        public String msgTitle;
        /**
         * Read state of the message, kept apart from the general status field.
         */
        public int readStatus;
    }
}
