/*
 * Presenter for a home screen that loads and removes the people the stored user cares about and
 * saves contacts, reporting to a HomeView. Requests carry the stored access token and userId and
 * run through addSubscription. The care-list calls treat an invalid-token failure apart: it sends
 * the view to reLogin, while other failures call onError and show a toast. They also catch
 * exceptions thrown by the view's success callback and turn them into a toast.
 */
package com.dortelor.weixun_android.presenter;

import com.dortelor.weixun_android.Entity.CarePersonBean;
import com.dortelor.weixun_android.Entity.ContactSaveBean;
import com.dortelor.weixun_android.api.BaseBean;
import com.dortelor.weixun_android.api.RxExceptionUtil;
import com.dortelor.weixun_android.api.Token.TokenInvalidException;
import com.dortelor.weixun_android.base.BasePresenter;
import com.dortelor.weixun_android.utils.GsonUtil;
import com.dortelor.weixun_android.utils.GsonUtils;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.HomeView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(HomeView mView) {
        super(mView);
    }


    /**
     * The userId falls back to an empty string when preferences hold none.
     */
    public void getCareList() {
        addSubscription(mApiService.getCareList(SPUtils.getAccToken(), SPUtils.getStringData("userId", "")),
                new Observer<CarePersonBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CarePersonBean carePersonBean) {
                        // The try guards the view's own handling of the data, so an exception
                        // there becomes a toast and a stack trace instead of escaping onNext.
                        try {
                            mView.getCareListSuc(carePersonBean.data);

                        } catch (Exception e) {
                            UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A token failure skips both onError and the toast; the view only gets
                        // reLogin.
                        if (e instanceof TokenInvalidException) {
                            mView.reLogin();
                        } else {
                            mView.onError();
                            UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same request as AddFriendPresenter.saveContact; success is reported for any response that
     * arrives, whatever its code.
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

    public void deleteCarePerson(int userId) {
        // The single id is wrapped in an array so the body carries a list under userIds. For
        // example, deleteCarePerson(34) sends userIds [34] alongside the stored userId string.
        int[] arr = {userId};
        Map<String, Object> body = new HashMap<>();
        body.put("userId", SPUtils.getStringData("userId", ""));
        body.put("userIds", arr);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(body));
        addSubscription(mApiService.deleteCare(SPUtils.getAccToken(), requestBody),
                new Observer<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean baseBean) {
                        // As in getCareList, the view's success handler is guarded, so its
                        // exceptions end as a toast.
                        try {
                            mView.deleteCareSuc();
                        } catch (Exception e) {
                            UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in getCareList, token failures lead only to reLogin.
                        if (e instanceof TokenInvalidException) {
                            mView.reLogin();
                        } else {
                            mView.onError();
                            UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
