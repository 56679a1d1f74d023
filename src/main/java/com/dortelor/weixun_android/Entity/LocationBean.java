package com.dortelor.weixun_android.Entity;

import java.util.List;

/**
 * Package private, so it can only be used from within this package.
 */
class LocationBean {

    /**
     * code : 0
     * msg : 成功
     * data : [{"id":28,"status":1,"userId":87,"endTime":"2018-08-01","startTime":"2018-07-05","createTime":"2018-08-01 17:25:16","type":1,"seekDetailList":[{"id":69,"seekId":28,"longitude":"24.56314","latitude":"37.69587","status":1,"createTime":"2018-08-01 17:25:16"}],"seekDetail":{}}]
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * One tracking record; seekDetail holds a single point and seekDetailList the series of
     * points.
     */
    public static class DataBean {
        /**
         * id : 28
         * status : 1
         * userId : 87
         * endTime : 2018-08-01
         * startTime : 2018-07-05
         * createTime : 2018-08-01 17:25:16
         * type : 1
         * seekDetailList : [{"id":69,"seekId":28,"longitude":"24.56314","latitude":"37.69587","status":1,"createTime":"2018-08-01 17:25:16"}]
         * seekDetail : {}
         */

        public int id;
        public int status;
        public int userId;
        public String endTime;
        public String startTime;
        public String createTime;
        public int type;
        /**
         * The sample shows this as an empty object, so its fields can all be left at their
         * defaults.
         */
        public SeekDetailBean seekDetail;
        public List<SeekDetailListBean> seekDetailList;

        public static class SeekDetailBean {
            /**
             * id : 123
             * seekId : 12
             * longitude : 107.589302
             * latitude : 37.698439
             * status : 1
             * createTime : 2018-07-31 14:08:22
             */

            public int id;
            public int seekId;
            /**
             * Coordinates arrive as strings and must be parsed before numeric use.
             */
            public String longitude;
            public String latitude;
            public int status;
            public String createTime;
        }

        public static class SeekDetailListBean {
            /**
             * id : 69
             * seekId : 28
             * longitude : 24.56314
             * latitude : 37.69587
             * status : 1
             * createTime : 2018-08-01 17:25:16
             */

            public int id;
            public int seekId;
            public String longitude;
            public String latitude;
            public int status;
            public String createTime;
        }
    }
}
