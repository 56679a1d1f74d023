/*
 * Drives the login entry screen. initView builds the agreement reminder dialog and requests
 * location permissions. When every requested permission is granted, permissonGranted reads the
 * device's own line number and, if it is non-empty, asks LoginPresenter to log in with it.
 * onLoginSuc stores the returned user data through SPUtils and opens MainActivity. The phone-login
 * button opens LoginTelActivity only when the agreement box is checked, while the other-login
 * button opens it without that check, and both close this screen.
 */
package com.dortelor.weixun_android.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortelor.weixun_android.Entity.LoginBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.LoginPresenter;
import com.dortelor.weixun_android.utils.FinalString;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.LoginView;

public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener, LoginView {

    @BindView(R.id.cb_agreement)
    CheckBox cb_agreement;
    /**
     * The line number read in permissonGranted. onLoginSuc saves it as userMobile, so it relies on
     * permissonGranted having run first.
     */
    String tel;
    /**
     * Built once in initView and shown when phone login is tapped with the agreement box
     * unchecked. Both buttons only dismiss it and leave the box as it was.
     */
    private AlertDialog msgDialog;

    @Override
    public void initView() {
        msgDialog = new AlertDialog.Builder(this)
                .setTitle("服务协议及隐私政策")
                .setMessage("请你务必审慎阅读、充分理解并同意用户协议及隐私政策各条款，在屏幕下方或者设置页面均有入口")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        msgDialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        msgDialog.dismiss();
                    }
                }).create();
        // ACCESS_BACKGROUND_LOCATION is requested with the others only on Android Q: it does not
        // exist before, and from R on it can't be asked for together with them. The subscriber
        // receives true only if every listed permission is granted.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
                if (aBoolean) {
                    permissonGranted();
                } else {
                    UIUtils.showToast("权限申请失败");
                }
            });
        } else {
            rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
                if (aBoolean) {
                    permissonGranted();
                } else {
                    UIUtils.showToast("权限申请失败");
                }
            });
        }
    }

    @Override
    public void initListener() {
        // Hands the activity to the presenter as its context.
        mPresenter.initContext(this);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_login;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_phone_login, R.id.tv_agreement1, R.id.tv_agreement2, R.id.tv_other_login})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_login:
                // Without the checked box, the reminder dialog opens and no navigation happens.
                if (!cb_agreement.isChecked()) {
                    msgDialog.show();
                    return;
                }
                startActivity(new Intent(this, LoginTelActivity.class));
                // finish removes this screen, so pressing back from LoginTelActivity does not
                // return here.
                finish();
                break;
            case R.id.tv_agreement1:
                Intent intent = new Intent(this, RuleActivity.class);
                intent.putExtra("title", "用户协议");
                // RuleActivity receives its heading under "title" and the agreement text under
                // "rule".
                intent.putExtra("rule", FinalString.rule1);
                startActivity(intent);
                break;
            case R.id.tv_agreement2:
                Intent intent2 = new Intent(this, RuleActivity.class);
                intent2.putExtra("title", "隐私政策");
                intent2.putExtra("rule", FinalString.rule2);
                startActivity(intent2);
                break;
            // Unlike tv_phone_login, this path skips the agreement check.
            case R.id.tv_other_login:
                startActivity(new Intent(this, LoginTelActivity.class));
                finish();

                break;
            default:
                break;
        }
    }

    @Override
    public void permissonGranted() {
        super.permissonGranted();
        Intent intent = new Intent(this, LoginTelActivity.class);
        // Fetched before the permission check, but used only after the check passes.
        TelephonyManager tm = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE));
        // READ_PHONE_STATE is only checked here, not requested. If it is not already granted, a
        // toast is shown and no login is attempted.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            UIUtils.showToast("没有打开获取电话号码权限");
            return;
        }
        // getLine1Number can return null or an empty string, for example when the SIM does not
        // hold its number, and each case gets its own toast below.
        tel = tm.getLine1Number();
        if (tel == null) {
            UIUtils.showToast("未获取到手机号码，请检查手机卡是否正常安装");
            return;
        }
        if (tel.equals("")) {
            UIUtils.showToast("未获取到手机号码");
            return;
        }
        // The login request carries the line number. Its outcome comes back through onLoginSuc or
        // onErrorData.
        mPresenter.login(tel, "", "", "3");
    }
    @Override
    public void onLoginSuc(LoginBean loginBean) {
        // Any exception while reading loginBean, such as a null data field, is caught. The user
        // is told the login failed and stays on this screen; nothing is saved after that point.
        try {
            // Closing the dialog first keeps it from staying open if a later read of loginBean
            // throws.
            dialog.close();
            // Concatenating with "" turns userId into its string form before it is stored.
            SPUtils.setStringData("userId", loginBean.data.userId + "");
            SPUtils.setStringData("token", loginBean.data.token);
            SPUtils.setIntData("level", loginBean.data.level);
            SPUtils.setBooleanData("isLogin", true);
            SPUtils.setStringData("userMobile", tel);
            SPUtils.setStringData("userName", loginBean.data.userName);
            SPUtils.setStringData("picUrl", loginBean.data.picUrl);
            // MainActivity starts only after every value is stored, so it can read them from
            // SPUtils.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } catch (Exception e) {
            UIUtils.showToast("登陆失败");
            e.printStackTrace();
        }
    }

    @Override
    public void toRegisterMobile() {

    }

    @Override
    public void onErrorData(String errorMsg) {
    }

    @Override
    public void onGetCodeSuc() {
    }
}
