package com.dortelor.weixun_android.Entity;

import java.util.List;

/**
 * Response envelope listing purchasable plans.
 */
public class MealBean {

    /**
     * code : 0
     * data : [{"page":1,"pageSize":10,"id":1,"mealName":"测试套餐","originalPrice":0,"presentPrice":0,"days":10,"avgPrice":0,"status":1,"createBy":1,"createTime":"2018-08-17 10:29:43","description":"测试","flag":1,"isSelect":false}]
     * msg : null
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public int page;
        public int pageSize;
        public int id;
        public String mealName;
        /**
         * Prices are doubles, so treat them as approximate when summing or comparing.
         */
        public double originalPrice;
        public double presentPrice;
        /**
         * Number of days the plan lasts; the sample plan gives 10.
         */
        public int days;
        public double avgPrice;
        /**
         * Client side selection flag, defaulting to false; the server sample also sends false.
         */
        public boolean isSelect;
        // 套餐类型 1 正常套餐 2 大套餐
        public int flag;
        public int status;
        public int createBy;
        public String createTime;
        public String description;
    }
}
