package com.dortelor.weixun_android.Entity;

import java.util.List;

/**
 * Response envelope listing web links shown in the app.
 */
public class HtmlAddressBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * page	分页参数
     * pageSize	分页参数
     * id	主键
     * url	跳转地址
     * sort	优先级(1-10)
     * createBy	创建人
     * createTime	创建时间
     * title	标题
     * code	唯一标识
     * remarks	备注
     * status	状态(0-不可用，1-可用)
     * picUrl	图标
     */
    public static class DataBean {
        public int page;
        public int pageSize;
        public int id;
        public String url;
        /**
         * Priority from 1 to 10 per the field list above.
         */
        public int sort;
        public int createBy;
        public String createTime;
        public String title;
        public String code;
        public String remarks;
        /**
         * 0 means unavailable and 1 means available.
         */
        public int status;
        public String picUrl;
    }
}
