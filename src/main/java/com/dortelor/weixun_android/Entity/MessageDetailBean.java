package com.dortelor.weixun_android.Entity;

/**
 * Response for a single message; data may carry placeholder content when the message is not found,
 * as in the sample.
 */
public class MessageDetailBean {

    /**
     * code : 0
     * msg : 未查询到相应的消息
     * data : {"page":1,"pageSize":10,"msgId":21,"msgContent":"错误的消息内容","status":1,"createBy":1,"createTime":"2018-08-20 17:59:05","msgType":2,"msgTitle":"未查询到相应的消息"}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public int page;
        public int pageSize;
        public int msgId;
        public String msgContent;
        public int status;
        public int createBy;
        public String createTime;
        public int msgType;
        public String msgTitle;
    }
}
