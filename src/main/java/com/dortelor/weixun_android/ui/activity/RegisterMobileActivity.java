package com.dortelor.weixun_android.ui.activity;

/**
 * 绑定手机: the phone login screen for a WeChat account with no bound phone; logging in with a
 * number and its code binds the "openid" extra to that number.
 */
public class RegisterMobileActivity extends LoginTelActivity {

    @Override
    public void initView() {
        super.initView();
        openid = getIntent().getStringExtra("openid");
    }
}
