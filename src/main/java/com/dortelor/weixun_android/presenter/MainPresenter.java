/*
 * Presenter for the main screen that fetches a help-document address and refreshes the user's
 * account details, working with a MainView and shared preferences. getHelpWordAddress posts the
 * given code and hands the parsed address back to the view together with the same title.
 * getUserInfo stores the returned profile fields in preferences without calling the view. Neither
 * request reports a failure to the view.
 */
package com.dortelor.weixun_android.presenter;

import android.content.Context;

import com.dortelor.weixun_android.Entity.AccountInfo;
import com.dortelor.weixun_android.Entity.HtmlAddressBean;
import com.dortelor.weixun_android.api.BaseBean;
import com.dortelor.weixun_android.app.App;
import com.dortelor.weixun_android.base.BasePresenter;
import com.dortelor.weixun_android.utils.GsonUtil;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.view.MainView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class MainPresenter extends BasePresenter<MainView> {

    Context context;

    public MainPresenter(MainView mView) {
        super(mView);
    }

    @Override
    public void initContext(Context context) {
        this.context = context;
    }

    /**
     * The title is sent as the code field and passed back unchanged, so the view can tell which
     * help entry an address belongs to.
     */
    public void getHelpWordAddress(final String title) {
        Map<String, String> params = new HashMap<>();
        params.put("code", title);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.GsonString(params));
        addSubscription(mApiService.getHelpWordAddress(SPUtils.getAccToken(), body),
                new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            // The raw body is read once and parsed as BaseBean to check the code,
                            // then as HtmlAddressBean only when the code is 1. Other codes and
                            // read errors produce no callback.
                            String str = responseBody.string();
                            BaseBean codeBean = GsonUtil.GsonToBean(str, BaseBean.class);
                            if (codeBean.code == 1) {
                                HtmlAddressBean bean = GsonUtil.GsonToBean(str, HtmlAddressBean.class);
                                mView.onGetAddressSuc(bean, title);
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getUserInfo() {

        addSubscription(mApiService.getUserInfo(SPUtils.getAccToken()),
                new Observer<AccountInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AccountInfo accountInfo) {
                        try {
                            // If data is null, the first write throws and no key is stored. An
                            // exception partway through leaves the earlier keys written, and the
                            // catch keeps it inside onNext.
                            SPUtils.setStringData("userName", accountInfo.data.userName);
                            SPUtils.setStringData("picUrl", accountInfo.data.picUrl);
                            SPUtils.setStringData("endTime", accountInfo.data.endTime);
                            SPUtils.setIntData("level", accountInfo.data.level);
                            // When App.isHuawwei is true, the server level just written is
                            // replaced by 3.
                            if (App.isHuawwei) {
                                SPUtils.setIntData("level", 3);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
