/*
 * Login callbacks that carry an error message or the LoginBean, plus code and registration
 * signals.
 */
package com.dortelor.weixun_android.view;

import com.dortelor.weixun_android.Entity.LoginBean;

public interface LoginView {
    void onErrorData(String msg);
    void onLoginSuc(LoginBean loginBean);
    void onGetCodeSuc();
    void toRegisterMobile();
}
