package com.dortelor.weixun_android.Entity;

import java.util.List;

// 紧急联系人保存
public class ContactSaveBean {

    /**
     * Ids are strings in this request body while the response beans use ints.
     */
    public String userId;

    public List<ContactsBean> contacts;

    public static class ContactsBean {
        public String mobile;
        public String careId;
    }
}
