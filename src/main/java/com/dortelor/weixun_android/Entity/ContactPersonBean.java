package com.dortelor.weixun_android.Entity;

import java.util.List;

/**
 * Response envelope listing emergency contacts for a user.
 */
public class ContactPersonBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * id	int	主键
     * userId	int	用户ID
     * careId	int	关护人ID
     * mobile	string	手机号码
     */
    public static class DataBean {
        public int id;
        public int userId;
        public int careId;
        public String mobile;
    }
}
