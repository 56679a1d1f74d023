package com.dortelor.weixun_android.Entity;

import java.util.List;

/**
 * Response envelope listing a user's past location points.
 */
public class UserLocationHistoryBean {

    /**
     * code : 0
     * data : [{"id":1,"userId":1,"userName":null,"longitude":"120.00200","latitude":"37.000245","status":1,"createTime":"2018-07-28 17:20:22"}]
     * msg : null
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * One recorded position; coordinates are strings, as in the sample 120.00200 and 37.000245.
     */
    public static class DataBean {
        /**
         * id : 1
         * userId : 1
         * userName : null
         * longitude : 120.00200
         * latitude : 37.000245
         * status : 1
         * createTime : 2018-07-28 17:20:22
         */

        public int id;
        public int userId;
        /**
         * Object because the sample sends null for the name.
         */
        public Object userName;
        public String longitude;
        public String latitude;
        public int status;
        public String createTime;
    }
}
