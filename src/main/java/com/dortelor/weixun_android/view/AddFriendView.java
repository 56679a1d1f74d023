/*
 * Declares the callbacks an implementor receives for loading contacts, care and contact changes,
 * help calls, errors and phone registration checks.
 */
package com.dortelor.weixun_android.view;

import com.dortelor.weixun_android.Entity.ContactPersonBean;

import java.util.List;

public interface AddFriendView {
    void getContactListSuc(List<ContactPersonBean.DataBean> list);
    void addCareSuc();
    void deleteContactSuc();
    void onError();
    void callHelpSuc();
    void saveContactSuc();
    void checkPhone();
    void alreadyRegister();
    void unRegister();
}
