/*
 * Single callback receiving the user's location history records as a list.
 */
package com.dortelor.weixun_android.view;

import com.dortelor.weixun_android.Entity.UserLocationHistoryBean;

import java.util.List;

public interface MyLocationView {
    void onGetLocationSuc(List<UserLocationHistoryBean.DataBean> list);
}
