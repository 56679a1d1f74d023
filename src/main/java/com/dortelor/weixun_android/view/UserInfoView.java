/*
 * Callbacks for errors, an uploaded picture's URL, and the updated user info.
 */
package com.dortelor.weixun_android.view;

import com.dortelor.weixun_android.Entity.UserInfoBean;

public interface UserInfoView {
    void onErrorData();
    void uploadPicSuc(String url);
    void updateSuc(UserInfoBean.DataBean dataBean);
}
