package com.dortelor.weixun_android.Entity;

import java.util.List;

/**
 * News channel list response from the same showapi service.
 */
public class NewsMenuBean {


    /**
     * showapi_res_code : 0
     * showapi_res_error :
     * showapi_res_body : {"channelList":[{"channelId":"5572a108b3cdc86cf39001cd","name":"头条"},{"channelId":"5572a108b3cdc86cf3900276","name":"社会"},{"channelId":"5572a108b3cdc86cf3900275","name":"国内"},{"channelId":"5572a108b3cdc86cf3900274","name":"国际"},{"channelId":"5572a108b3cdc86cf39001ce","name":"娱乐"},{"channelId":"5572a108b3cdc86cf39001d0","name":"汽车"},{"channelId":"5572a108b3cdc86cf39001d1","name":"房产"},{"channelId":"5572a108b3cdc86cf39001d2","name":"财经"},{"channelId":"5572a109b3cdc86cf39001dc","name":"游戏"},{"channelId":"5572a108b3cdc86cf39001d3","name":"科技"},{"channelId":"5572a108b3cdc86cf3900273","name":"民生"},{"channelId":"5572a108b3cdc86cf39001cf","name":"体育"},{"channelId":"5572a108b3cdc86cf39001d4","name":"军事"},{"channelId":"5572a108b3cdc86cf39001d5","name":"教育"},{"channelId":"5572a108b3cdc86cf39001d6","name":"文化"},{"channelId":"5572a108b3cdc86cf39001d7","name":"健康"},{"channelId":"5572a109b3cdc86cf39001da","name":"国际"}],"totalNum":6,"ret_code":0}
     */

    public int showapi_res_code;
    public String showapi_res_error;
    public ShowapiResBodyBean showapi_res_body;
    public String showapi_res_id;


    public static class ShowapiResBodyBean {
        /**
         * channelList : [{"channelId":"5572a108b3cdc86cf39001cd","name":"头条"},{"channelId":"5572a108b3cdc86cf3900276","name":"社会"},{"channelId":"5572a108b3cdc86cf3900275","name":"国内"},{"channelId":"5572a108b3cdc86cf3900274","name":"国际"},{"channelId":"5572a108b3cdc86cf39001ce","name":"娱乐"},{"channelId":"5572a108b3cdc86cf39001d0","name":"汽车"},{"channelId":"5572a108b3cdc86cf39001d1","name":"房产"},{"channelId":"5572a108b3cdc86cf39001d2","name":"财经"},{"channelId":"5572a109b3cdc86cf39001dc","name":"游戏"},{"channelId":"5572a108b3cdc86cf39001d3","name":"科技"},{"channelId":"5572a108b3cdc86cf3900273","name":"民生"},{"channelId":"5572a108b3cdc86cf39001cf","name":"体育"},{"channelId":"5572a108b3cdc86cf39001d4","name":"军事"},{"channelId":"5572a108b3cdc86cf39001d5","name":"教育"},{"channelId":"5572a108b3cdc86cf39001d6","name":"文化"},{"channelId":"5572a108b3cdc86cf39001d7","name":"健康"},{"channelId":"5572a109b3cdc86cf39001da","name":"国际"}]
         * totalNum : 6
         * ret_code : 0
         */

        public int totalNum;
        public int ret_code;
        public List<ChannelListBean> channelList;

        /**
         * One channel; the id is the value passed when requesting that channel's news.
         */
        public static class ChannelListBean {
            /**
             * channelId : 5572a108b3cdc86cf39001cd
             * name : 头条
             */

            public String channelId;
            public String name;
        }
    }
}
