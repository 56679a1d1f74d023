/*
 * Callbacks for loading and deleting the care list, saving a contact and errors, with reLogin
 * inherited from ReLoginView.
 */
package com.dortelor.weixun_android.view;

import com.dortelor.weixun_android.Entity.CarePersonBean;

import java.util.List;

public interface HomeView extends ReLoginView {
    void onError();
    void getCareListSuc(List<CarePersonBean.DataBean> list);
    void deleteCareSuc();
    void saveContactSuc();
}
