/*
 * Presenter for the login screen that requests a verification code and logs in, reporting to a
 * LoginView. getCode calls the API with just the phone number. login posts a JSON body and reads
 * the raw response itself, so it can branch on the code before parsing the full result type.
 * Failures call onErrorData with an empty string and show a toast.
 */
package com.dortelor.weixun_android.presenter;

import com.umeng.analytics.MobclickAgent;
import com.dortelor.weixun_android.Entity.GetCodeBean;
import com.dortelor.weixun_android.Entity.LoginBean;
import com.dortelor.weixun_android.api.BaseBean;
import com.dortelor.weixun_android.api.RxExceptionUtil;
import com.dortelor.weixun_android.base.BasePresenter;
import com.dortelor.weixun_android.utils.GsonUtil;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.LoginView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class LoginPresenter extends BasePresenter<LoginView> {

    public LoginPresenter(LoginView mView) {
        super(mView);
    }


    /**
     * Sends no access token. Any response that arrives shows a success toast and calls
     * onGetCodeSuc without its contents being read.
     */
    public void getCode(String phone) {
        addSubscription(mApiService.getCode(phone),
                new Observer<GetCodeBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(GetCodeBean getCodeBean) {
                        UIUtils.showToast("发送成功");
                        mView.onGetCodeSuc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onErrorData("");
                        UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void login(String phone, String code, String openId, String type) {

        // Falls back to an empty string when no device token has been stored.
        String deviceToken = SPUtils.getStringData("deviceToken", "");

        Map<String, String> map = new HashMap<>();
        map.put("username", phone);
        map.put("checkCode", code);
        map.put("openId", openId);
        map.put("type", type);
        map.put("deviceToken", deviceToken);
        // The device type is always sent as the string "1".
        map.put("deviceType", "1");

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.GsonString(map));
        addSubscription(mApiService.getLogin(body),
                new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // An OkHttp response body can be consumed only once, so the body is
                            // read into a string here and that same text is parsed twice below.
                            String str = responseBody.string();
                            BaseBean baseBean = GsonUtil.GsonToBean(str, BaseBean.class);
                            // Code 1 is a successful login, 9991 routes the view to
                            // toRegisterMobile, and any other code shows the server's msg.
                            if (baseBean.code == 1) {
                                // Type "1" records the sign-in under the phone number alone; any
                                // other type records it with the "WX" tag through MobclickAgent.
                                if (type.equals("1")) {
                                    MobclickAgent.onProfileSignIn(phone);
                                } else {
                                    MobclickAgent.onProfileSignIn("WX", phone);
                                }
                                LoginBean loginBean = GsonUtil.GsonToBean(str, LoginBean.class);
                                mView.onLoginSuc(loginBean);
                            } else if (baseBean.code == 9991) {
                                mView.toRegisterMobile();
                            } else {
                                mView.onErrorData("");
                                UIUtils.showToast(baseBean.msg);
                            }
                        } catch (IOException e) {
                            mView.onErrorData("");
                            UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onErrorData("");
                        UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
