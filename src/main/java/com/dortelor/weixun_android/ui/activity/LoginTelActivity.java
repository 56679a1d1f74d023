/*
 * Phone-number login screen. It collects a mobile number and SMS code, or starts a WEIXIN
 * authorization, and passes either one to LoginPresenter, which answers through the LoginView
 * callbacks. No login button proceeds until the consent dialog has been accepted; that choice is
 * stored under "isXieyiYes" and mirrored in a field. A code request disables tv_timer and starts a
 * 60-second countdown that enables it again. On success the returned user data is written through
 * SPUtils and MainActivity replaces this screen, while a WEIXIN account with no bound phone is
 * sent to RegisterMobileActivity with its openid.
 */
package com.dortelor.weixun_android.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dortelor.weixun_android.Entity.LoginBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.app.App;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.LoginPresenter;
import com.dortelor.weixun_android.utils.FinalString;
import com.dortelor.weixun_android.utils.KeyboardUtils;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.utils.WeChatU;
import com.dortelor.weixun_android.view.LoginView;

import java.util.HashMap;
import java.util.Map;

public class LoginTelActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener, LoginView {


    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_code)
    EditText et_code;
    @BindView(R.id.tv_timer)
    TextView tv_timer;


    /**
     * Obtained on each WEIXIN tap and used only to start the authorization.
     */
    private UMShareAPI umShareAPI;
    /**
     * Set when WEIXIN authorization completes and passed to RegisterMobileActivity if the server
     * reports no bound phone, which sends it with the phone login to bind it; null otherwise.
     */
    String openid;
    /**
     * Number used for code requests and login, read from et_phone on each tap, so a corrected
     * number is the one used.
     */
    private String phoneNum;

    @Override
    public void initView() {
        // A caller may pass a number under the extra "mobile"; when present it is shown and a code
        // is requested at once, without a tap on tv_timer.
        phoneNum = getIntent().getStringExtra("mobile");

        if (phoneNum != null && !phoneNum.equals("")) {
            et_phone.setText(phoneNum);
            mPresenter.getCode(phoneNum);
        }


        // On Android Q the background-location permission is requested as well (it does not exist
        // before, and from R on it can't be asked for with the others); the callback receives one
        // combined result, so any single denial shows the failure toast.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {

            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(b -> {
                        if (b) {
                            permissonGranted();
                        } else {
                            UIUtils.showToast("权限申请失败");
                        }
                    });

        } else {
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(b -> {
                        if (b) {
                            permissonGranted();
                        } else {
                            UIUtils.showToast("权限申请失败");
                        }
                    });
        }


        // Consent is read before the dialog is built. Declining stores false, so the dialog
        // appears again on the next launch and on every login attempt.
        isXieyiYes = SPUtils.getBooleanData("isXieyiYes", false);

        if (!isXieyiYes) {
            View view = View.inflate(this, R.layout.secret_dialog, null);
            TextView tv_yes = view.findViewById(R.id.tv_yes);
            tv_yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    secretDialog.dismiss();
                    isXieyiYes = true;
                    SPUtils.setBooleanData("isXieyiYes", true);
                }
            });
            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    secretDialog.dismiss();
                    isXieyiYes = false;
                    SPUtils.setBooleanData("isXieyiYes", false);
                }
            });
            TextView tv_agreement1 = view.findViewById(R.id.tv_agreement1);
            tv_agreement1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(LoginTelActivity.this, RuleActivity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("rule", FinalString.rule1);
                    startActivity(intent);
                }
            });
            TextView tv_agreement2 = view.findViewById(R.id.tv_agreement2);
            tv_agreement2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(LoginTelActivity.this, RuleActivity.class);
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("rule", FinalString.rule2);
                    startActivity(intent);
                }
            });
            // secretDialog is created only when consent is missing. The login branches show it
            // only while isXieyiYes is false, which is the same case, so it is never shown while
            // null.
            secretDialog = new AlertDialog.Builder(this, R.style.MyDialog)
                    .setView(view)
                    .create();
            secretDialog.setCanceledOnTouchOutside(true);// 点击对话框外部可关闭
            secretDialog.show();
        }

        // Toggles the soft keyboard each time the length becomes exactly 11, for example after
        // typing the 11th digit or deleting back from 12.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 11) {
                    KeyboardUtils.toggleSoftInput(et_phone);
                }

            }
        });
    }

    @Override
    public void initListener() {
        mPresenter.initContext(this);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int provideContentViewId() {

        // On API 21 and up, content is laid out behind the status bar, which is made transparent
        // before the layout id is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_login_tel;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * One handler serves all the bound views; the binding class wraps each of them in a debouncing
     * listener that forwards here.
     */
    @OnClick({R.id.tv_timer, R.id.tv_phone_login, R.id.iv_weixin, R.id.iv_qq, R.id.iv_xinlang, R.id.tv_agreement1, R.id.tv_agreement2})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_timer:
                // The field also holds a number passed in the intent.
                phoneNum = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    UIUtils.showToast("请输入手机号码");
                    return;
                }

                // Closed again by onGetCodeSuc or onErrorData.
                dialog.show();

                mPresenter.getCode(phoneNum);


                break;
            case R.id.tv_phone_login:

                // Consent gate: the login is refused and the consent dialog reopened until tv_yes
                // has been tapped.
                if (!isXieyiYes) {
                    secretDialog.show();
                    return;
                }

                phoneNum = et_phone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    UIUtils.showToast("请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                    UIUtils.showToast("请输入验证码");
                    return;
                }

                dialog.show();

                // Phone login sends type "1" with the openid to bind, if any; the WEIXIN path sends
                // an empty phone and code with type "2".
                mPresenter.login(phoneNum, et_code.getText().toString().trim(), openid, "1");

                break;
            case R.id.iv_weixin:

                if (!isXieyiYes) {
                    secretDialog.show();
                    return;
                }

                if (!WeChatU.isWXAppInstalledAndSupported(this)) {
                    UIUtils.showToast("用户没有安装微信");
                    return;
                }
                umShareAPI = UMShareAPI.get(this);
                umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);

                break;

            case R.id.tv_agreement1:

                Intent intent = new Intent(LoginTelActivity.this, RuleActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("rule", FinalString.rule1);
                startActivity(intent);

                break;
            case R.id.tv_agreement2:
                Intent intent1 = new Intent(LoginTelActivity.this, RuleActivity.class);
                intent1.putExtra("title", "隐私政策");
                intent1.putExtra("rule", FinalString.rule2);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Receives the WEIXIN authorization result. On completion, the openid from the returned map is
     * both stored and sent to the presenter as a type "2" login.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            //登录
            dialog.show();

            // Kept for toRegisterMobile, which forwards it if the account has no bound phone.
            openid = data.get("openid");
            mPresenter.login("", "", data.get("openid"), "2");
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            UIUtils.showToast("登陆失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            UIUtils.showToast("取消操作");
        }
    };


    /**
     * Called by the presenter with the login response. It stores the session through SPUtils, then
     * opens MainActivity and finishes this screen; an exception thrown on the way, for example
     * from a null loginBean.data, skips the remaining writes and the navigation, closes the
     * loading dialog and tells the user the login failed.
     */
    @Override
    public void onLoginSuc(LoginBean loginBean) {
        try {
            // Two analytics events carry the same userid map, one sent as a plain event and one as
            // an object event.
            Map map = new HashMap();
            map.put("userid", loginBean.data.userId + "");
            MobclickAgent.onEvent(this, "__login", map);

            Map map1 = new HashMap();
            map1.put("userid", loginBean.data.userId + "");
            MobclickAgent.onEventObject(this, "login_suc", map1);

            SPUtils.setStringData("userId", loginBean.data.userId + "");
            SPUtils.setStringData("androidVersion", loginBean.data.androidVersion);


            // An androidVersion of "1" sets App.isHuawwei and persists the flag; any other value
            // clears both.
            if (loginBean.data.androidVersion.equals("1")) {//华为版本
                App.isHuawwei = true;
                SPUtils.setBooleanData("isHuawwei", true);
            } else {
                App.isHuawwei = false;
                SPUtils.setBooleanData("isHuawwei", false);
            }

            SPUtils.setStringData("token", loginBean.data.token);
            // The server's level is stored first and then overwritten with 3 when App.isHuawwei is
            // set, so such accounts always get level 3 whatever the response says.
            SPUtils.setIntData("level", loginBean.data.level);
            if (App.isHuawwei) {
                SPUtils.setIntData("level", 3);
            }
            SPUtils.setBooleanData("isLogin", true);
            // The account's own number, also after a WEIXIN login, which never reads et_phone.
            SPUtils.setStringData("userMobile", loginBean.data.mobile);
            SPUtils.setStringData("userName", loginBean.data.userName);
            SPUtils.setStringData("picUrl", loginBean.data.picUrl);
            dialog.close();

            startActivity(new Intent(this, MainActivity.class));
            finish();

        } catch (Exception e) {
            dialog.close();
            UIUtils.showToast("登陆失败");
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorData(String msg) {

        dialog.close();
    }

    /**
     * tv_timer is disabled before the countdown starts, so it cannot be tapped again until
     * onFinish enables it.
     */
    @Override
    public void onGetCodeSuc() {

        dialog.close();
        tv_timer.setEnabled(false);
        timer.start();

    }

    /**
     * The presenter's signal that a WEIXIN account has no bound phone. The openid goes to
     * RegisterMobileActivity and this screen closes.
     */
    @Override
    public void toRegisterMobile() {

        dialog.close();
        UIUtils.showToast("未绑定手机，请绑定手机号");
        Intent intent = new Intent(this, RegisterMobileActivity.class);
        intent.putExtra("openid", openid);
        startActivity(intent);

        finish();
    }

    /**
     * Counts down 60000 ms in 1000 ms ticks; onTick shows whole seconds by integer division, so
     * 59000 ms remaining shows 59. The null checks cover ticks after the bound views have been
     * cleared.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            //倒计时过程中调用
            if (tv_timer != null) {
                tv_timer.setText(millisUntilFinished / 1000 + "后重新获取");
            }
        }

        @Override
        public void onFinish() {
            //倒计时完成后调用
            if (tv_timer != null) {
                tv_timer.setEnabled(true);
                tv_timer.setText("获取验证码");
            }
        }
    };

    /**
     * Consent dialog; null whenever consent was already stored as true at startup.
     */
    protected AlertDialog secretDialog;
    private boolean isXieyiYes;//协议是否已同意 默认未同意

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks once the activity is gone, and nulling the field makes
        // this run only once.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (dialog != null) {
            dialog.close();
        }
    }
}
