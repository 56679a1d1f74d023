/*
 * Presenter behind an add-friend screen that turns user actions into API calls and forwards the
 * results to its AddFriendView. Each method builds a request from the stored access token, plus
 * the stored userId or a JSON body where needed. It then hands the API observable and an Observer
 * to addSubscription from BasePresenter. Every failure path in these observers calls
 * mView.onError, and all but one case also toast a message from RxExceptionUtil.
 */
package com.dortelor.weixun_android.presenter;

import android.content.Context;

import com.dortelor.weixun_android.Entity.CheckMobileBean;
import com.dortelor.weixun_android.Entity.ContactPersonBean;
import com.dortelor.weixun_android.Entity.ContactSaveBean;
import com.dortelor.weixun_android.api.BaseBean;
import com.dortelor.weixun_android.api.DataResultException;
import com.dortelor.weixun_android.api.RxExceptionUtil;
import com.dortelor.weixun_android.base.BasePresenter;
import com.dortelor.weixun_android.utils.GsonUtil;
import com.dortelor.weixun_android.utils.GsonUtils;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.AddFriendView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddFriendPresenter extends BasePresenter<AddFriendView> {

    Context context;

    public AddFriendPresenter(AddFriendView mView) {
        super(mView);
    }

    @Override
    public void initContext(Context context) {
        this.context = context;
    }

    /**
     * The response code picks the view outcome: 0 calls unRegister, 1 calls alreadyRegister, and
     * any other code produces no callback.
     */
    public void checkPhone(String phone) {
        addSubscription(mApiService.checkMobile(SPUtils.getAccToken(), phone),
                new Observer<CheckMobileBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CheckMobileBean checkMobileBean) {
                        if (checkMobileBean.code == 0) {
                            mView.unRegister();
                        } else if (checkMobileBean.code == 1) {
                            mView.alreadyRegister();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError runs first even when the failure turns out to mean the number is
                        // unregistered, so the view can receive both onError and unRegister.
                        mView.onError();
                        if (e instanceof DataResultException) {
                            DataResultException exception = (DataResultException) e;
                            // Only a DataResultException whose message matches this exact text
                            // counts as the unregistered case, and that case skips the toast. Any
                            // other failure, including a different message, shows the handled
                            // error.
                            if (exception.getMsg() != null && exception.getMsg().equals("用户暂未注册！")) {
                                mView.unRegister();
                                return;
                            }
                        }
                        UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Sends the number as a JSON object with a single mobile key. The view hears addCareSuc only
     * when the response code is 1; other codes end without a callback.
     */
    public void careUser(String mobile) {
        Map<String, Object> body = new HashMap<>();
        body.put("mobile", mobile);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(body));
        addSubscription(mApiService.saveCare(SPUtils.getAccToken(), requestBody),
                new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        if (baseBean.code == 1) {
                            mView.addCareSuc();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Contacts are requested for the userId kept in preferences, or an empty string when none is
     * stored. The response's data list goes straight to the view.
     */
    public void getContactList() {
        addSubscription(mApiService.getContactList(SPUtils.getAccToken(), SPUtils.getStringData("userId", "")),
                new Observer<ContactPersonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ContactPersonBean contactPersonBean) {
                        mView.getContactListSuc(contactPersonBean.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The list and the stored userId are wrapped in one ContactSaveBean and serialised through
     * GsonUtil, not the GsonUtils helper that careUser uses.
     */
    public void saveContact(List<ContactSaveBean.ContactsBean> contacts) {
        ContactSaveBean contactSaveBean = new ContactSaveBean();
        contactSaveBean.userId = SPUtils.getStringData("userId", "");
        contactSaveBean.contacts = contacts;
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.GsonString(contactSaveBean));
        addSubscription(mApiService.saveContact(SPUtils.getAccToken(), body), new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean baseBean) {
                // Any response that arrives counts as success here, because its code field is not
                // read.
                mView.saveContactSuc();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * As in saveContact, any delivered response reaches deleteContactSuc without its code being
     * checked.
     */
    public void deleteContact(String id) {
        addSubscription(mApiService.deleteContact(SPUtils.getAccToken(), id),
                new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        mView.deleteContactSuc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The contact id goes straight into the API call with the token, and callHelpSuc fires for any
     * response received.
     */
    public void callHelp(String contactId) {
        addSubscription(mApiService.callHelp(SPUtils.getAccToken(), contactId),
                new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean callHelpBean) {
                        mView.callHelpSuc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError();
                        UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
