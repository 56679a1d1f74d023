package com.dortelor.weixun_android.Entity;

import java.util.List;

/**
 * Login response; data carries the session token and the nested menu tree.
 */
public class LoginBean {

    public int code;
    public String msg;
    public DataBean data;
    public String orderNum;

    /**
     * Logged in user with token, version strings and the menu tree.
     */
    public static class DataBean {

        public int level;
        public int userId;
        public String userName;
        public String mobile;
        /**
         * Session token returned at login.
         */
        public String token;
        public String picUrl;
        public String endTime;
        /**
         * appVersion and androidVersion are strings, so compare them as versions, not as numbers.
         */
        public String appVersion;
        public String androidVersion;
        /**
         * Top level menu entries, each with up to two further nested levels below.
         */
        public List<MenusBean> menus;

        /**
         * Root menu node, for example the navigation menu with menuId 30 whose children are the
         * home, loss prevention and message board sections.
         */
        public static class MenusBean {
            /**
             * subMenuList : [{"subMenuList":[{"subMenuList":[],"parentId":0,"name":"新闻","orderNum":0,"menuId":34,"icon":null,"type":1,"url":null,"perms":null,"level":1},{"subMenuList":[],"parentId":0,"name":"帮助","orderNum":0,"menuId":35,"icon":null,"type":1,"url":null,"perms":null,"level":1}],"parentId":1,"name":"首页","orderNum":0,"menuId":31,"icon":null,"type":1,"url":null,"perms":null,"level":1},{"subMenuList":[{"subMenuList":[],"parentId":0,"name":"紧急联系人","orderNum":0,"menuId":37,"icon":null,"type":1,"url":null,"perms":null,"level":1},{"subMenuList":[],"parentId":0,"name":"关注人跟踪","orderNum":0,"menuId":38,"icon":null,"type":1,"url":null,"perms":null,"level":1},{"subMenuList":[],"parentId":0,"name":"足迹","orderNum":0,"menuId":39,"icon":null,"type":1,"url":null,"perms":null,"level":1}],"parentId":1,"name":"防丢","orderNum":0,"menuId":32,"icon":null,"type":1,"url":null,"perms":null,"level":1},{"subMenuList":[{"subMenuList":[],"parentId":0,"name":"图片分享","orderNum":0,"menuId":41,"icon":null,"type":1,"url":null,"perms":null,"level":1},{"subMenuList":[],"parentId":0,"name":"留言板","orderNum":0,"menuId":42,"icon":null,"type":1,"url":null,"perms":null,"level":1}],"parentId":1,"name":"留言板","orderNum":0,"menuId":33,"icon":null,"type":1,"url":null,"perms":null,"level":1}]
             * parentId : 1
             * name : 导航菜单
             * orderNum : 0
             * menuId : 30
             * icon : null
             * type : 1
             * url : null
             * perms : null
             * level : 1
             */

            public int parentId;
            public String name;
            public int orderNum;
            public int menuId;
            /**
             * icon, url and perms are Object because the sample sends null for each.
             */
            public Object icon;
            public int type;
            public Object url;
            public Object perms;
            public int level;
            public List<SubMenuListBeanX> subMenuList;

            /**
             * Second level section, for example the home page menuId 31 with children for news 34
             * and help 35.
             */
            public static class SubMenuListBeanX {
                /**
                 * subMenuList : [{"subMenuList":[],"parentId":0,"name":"新闻","orderNum":0,"menuId":34,"icon":null,"type":1,"url":null,"perms":null,"level":1},{"subMenuList":[],"parentId":0,"name":"帮助","orderNum":0,"menuId":35,"icon":null,"type":1,"url":null,"perms":null,"level":1}]
                 * parentId : 1
                 * name : 首页
                 * orderNum : 0
                 * menuId : 31
                 * icon : null
                 * type : 1
                 * url : null
                 * perms : null
                 * level : 1
                 */

                public int parentId;
                public String name;
                public int orderNum;
                public int menuId;
                public Object icon;
                public int type;
                public Object url;
                public Object perms;
                public int level;
                public List<SubMenuListBean> subMenuList;

                /**
                 * Leaf menu item; its own subMenuList is an empty list in the sample.
                 */
                public static class SubMenuListBean {
                    /**
                     * subMenuList : []
                     * parentId : 0
                     * name : 新闻
                     * orderNum : 0
                     * menuId : 34
                     * icon : null
                     * type : 1
                     * url : null
                     * perms : null
                     * level : 1
                     */

                    public int parentId;
                    public String name;
                    public int orderNum;
                    public int menuId;
                    public Object icon;
                    public int type;
                    public Object url;
                    public Object perms;
                    public int level;
                    /**
                     * Wildcard type because leaf children are never read as typed beans here.
                     */
                    public List<?> subMenuList;
                }
            }
        }
    }

}
