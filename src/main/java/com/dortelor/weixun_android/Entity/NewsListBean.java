package com.dortelor.weixun_android.Entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * News list response from the showapi service; it implements Serializable so it can be passed
 * between screens.
 */
public class NewsListBean implements Serializable {


    /**
     * showapi_res_code : 0
     * showapi_res_error :
     * showapi_res_body : {"pagebean":{"allPages":100,"allNum":1000,"maxResult":20,"contentlist":[{"havePic":true,"desc":"","channelName":"国际","channelId":"5572a109b3cdc86cf39001db","link":"http://www.chinanews.com/gj/2015/10-19/7570348.shtml","source":"中国新闻网","imageurls":[{"url":"http://www.chinanews.com/images/webchina/2015/10-19/w300h200chinanews_1445304353829.jpg","height":200,"width":300}],"img":"http://www.chinanews.com/images/webchina/2015/10-19/w300h200chinanews_1445304353829.jpg","id":"55612f404f2ed8488f39400c","desc":"","title":"黄渤社交软件称其生日为愚人节 徐静蕾\u201c怒怼\u201d","pubDate":"2015-10-19 18:49:00"}],"currentPage":1},"ret_code":0}
     */

    public int showapi_res_code;
    public String showapi_res_error;
    /**
     * Body holding the paging block and a return code separate from showapi_res_code.
     */
    public ShowapiResBodyBean showapi_res_body;
    public String showapi_res_id;

    public static class ShowapiResBodyBean implements Serializable {
        /**
         * pagebean : {"allPages":100,"allNum":1000,"maxResult":20,"contentlist":[{"havePic":true,"desc":"","channelName":"国际","channelId":"5572a109b3cdc86cf39001db","link":"http://www.chinanews.com/gj/2015/10-19/7570348.shtml","source":"中国新闻网","imageurls":[{"url":"http://www.chinanews.com/images/webchina/2015/10-19/w300h200chinanews_1445304353829.jpg","height":200,"width":300}],"img":"http://www.chinanews.com/images/webchina/2015/10-19/w300h200chinanews_1445304353829.jpg","id":"55612f404f2ed8488f39400c","desc":"","title":"黄渤社交软件称其生日为愚人节 徐静蕾\u201c怒怼\u201d","pubDate":"2015-10-19 18:49:00"}],"currentPage":1}
         * ret_code : 0
         */

        public PagebeanBean pagebean;
        public int ret_code;

        /**
         * Page info; in the sample 1000 items at 20 per page give 50 pages, though allPages
         * reports 100, so do not assume they agree.
         */
        public static class PagebeanBean implements Serializable {
            /**
             * allPages : 100
             * allNum : 1000
             * maxResult : 20
             * contentlist : [{"havePic":true,"desc":"","channelName":"国际","channelId":"5572a109b3cdc86cf39001db","link":"http://www.chinanews.com/gj/2015/10-19/7570348.shtml","source":"中国新闻网","imageurls":[{"url":"http://www.chinanews.com/images/webchina/2015/10-19/w300h200chinanews_1445304353829.jpg","height":200,"width":300}],"img":"http://www.chinanews.com/images/webchina/2015/10-19/w300h200chinanews_1445304353829.jpg","id":"55612f404f2ed8488f39400c","desc":"","title":"黄渤社交软件称其生日为愚人节 徐静蕾\u201c怒怼\u201d","pubDate":"2015-10-19 18:49:00"}]
             * currentPage : 1
             */

            public int allPages;
            public int allNum;
            public int maxResult;
            public int currentPage;
            public List<ContentlistBean> contentlist;

            /**
             * News item usable in a multi type adapter; its item type depends on whether it has a
             * picture.
             */
            public static class ContentlistBean implements MultiItemEntity, Serializable {
                /**
                 * havePic : true
                 * desc :
                 * channelName : 国际
                 * channelId : 5572a109b3cdc86cf39001db
                 * link : http://www.chinanews.com/gj/2015/10-19/7570348.shtml
                 * source : 中国新闻网
                 * imageurls : [{"url":"http://www.chinanews.com/images/webchina/2015/10-19/w300h200chinanews_1445304353829.jpg","height":200,"width":300}]
                 * img : http://www.chinanews.com/images/webchina/2015/10-19/w300h200chinanews_1445304353829.jpg
                 * id : 55612f404f2ed8488f39400c
                 * desc :
                 * title : 黄渤社交软件称其生日为愚人节 徐静蕾“怒怼”
                 * pubDate : 2015-10-19 18:49:00
                 */

                public boolean havePic;
                public String channelName;
                public String channelId;
                public String link;
                public String source;
                public String img;
                public String id;
                public String title;
                public String pubDate;
                public List<ImageurlsBean> imageurls;


                @Override
                public int getItemType() {
                    // Returns 110 for items with a picture and 111 for text only items; these
                    // values must match the view types registered with the adapter.
                    if (havePic) {
                        return 110;
                    } else return 111;
                }

                /**
                 * Image metadata; the sample image is 300 wide and 200 high.
                 */
                public static class ImageurlsBean implements Serializable {
                    /**
                     * url : http://www.chinanews.com/images/webchina/2015/10-19/w300h200chinanews_1445304353829.jpg
                     * height : 200
                     * width : 300
                     */

                    public String url;
                    public int height;
                    public int width;
                }
            }
        }
    }
}
