/*
 * Creates payment orders for membership packages through two channels. It also loads the package
 * list and refreshes the cached account fields. Each request sends the access token from SPUtils
 * and registers an RxJava Observer through addSubscription. Results go to the MemberView; server
 * refusals and exceptions become toasts. The two order methods differ only in the channel number,
 * the API endpoint and the reply bean type. getUserInfo writes preferences and never calls the
 * view.
 */
package com.dortelor.weixun_android.presenter;

import com.dortelor.weixun_android.Entity.AccountInfo;
import com.dortelor.weixun_android.Entity.GenerationOrderBean;
import com.dortelor.weixun_android.Entity.GenerationWxOrderBean;
import com.dortelor.weixun_android.Entity.MealBean;
import com.dortelor.weixun_android.api.RxExceptionUtil;
import com.dortelor.weixun_android.base.BasePresenter;
import com.dortelor.weixun_android.utils.GsonUtil;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.MemberView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MemberPresenter extends BasePresenter<MemberView> {
    public MemberPresenter(MemberView mView) {
        super(mView);
    }


    /**
     * Sends an order with channel 1: series goes into title, packageId into setId and serverCycle
     * into days. userId is parsed with Integer.parseInt before the request is built, so a
     * non-numeric id throws NumberFormatException to the caller and nothing is sent.
     */
    public void generationZFBOrder(double productPrice, int series, String userId, int packageId, int serverCycle) {

        Map<String, Object> map = new HashMap<>();
        map.put("channel", 1);
        map.put("orderPay", productPrice);
        map.put("title", series);
        map.put("userId", Integer.parseInt(userId));
        map.put("setId", packageId);
        map.put("days", serverCycle);


        // The map is serialized to JSON by GsonUtil and sent with a JSON media type. The keys are
        // the field names the server receives, so renaming one changes the request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(map));
        addSubscription(mApiService.generationZFBOrder(SPUtils.getAccToken(), body), new Observer<GenerationOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GenerationOrderBean bean) {
                try {
                    // Only code 1 counts as success and hands data and orderNum to the view. Any
                    // other code shows the server's msg and does not tell the view, so a refused
                    // order reaches neither getOrderSuc nor onError.
                    if (bean.code == 1) {
                        mView.getOrderSuc(bean.data, bean.orderNum);
                    } else {
                        UIUtils.showToast(bean.msg);
                    }
                } catch (Exception e) {
                    // A null reply or an exception thrown inside getOrderSuc ends here as a toast,
                    // not in onError.
                    UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // For transport or conversion failures the view is reset first, then a message
                // derived from the throwable by RxExceptionUtil is shown.
                mView.onError();
                UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Same request as generationZFBOrder, but with channel 2, the generationWXOrder endpoint and a
     * GenerationWxOrderBean reply. Success calls the same getOrderSuc, so the view can tell the
     * channels apart only by which method it invoked.
     */
    public void generationWXOrder(double productPrice, int series, String userId, int packageId, int serverCycle) {
        Map<String, Object> map = new HashMap<>();

        map.put("channel", 2);


        //添加参数
        map.put("orderPay", productPrice);
        map.put("title", series);
        map.put("userId", Integer.parseInt(userId));
        map.put("setId", packageId);
        map.put("days", serverCycle);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(map));
        addSubscription(mApiService.generationWXOrder(SPUtils.getAccToken(), body), new Observer<GenerationWxOrderBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(GenerationWxOrderBean bean) {
                try {
                    if (bean.code == 1) {
                        mView.getOrderSuc(bean.data, bean.orderNum);
                    } else {
                        UIUtils.showToast(bean.msg);
                    }
                } catch (Exception e) {
                    UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                    e.printStackTrace();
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

    public void getMemberTaocanList() {
        // Unlike the order calls, no reply code is checked; bean.data reaches getTaoCanSuc as
        // received, and a null bean ends in the catch toast.
        addSubscription(mApiService.getMealList(SPUtils.getAccToken()), new Observer<MealBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MealBean bean) {
                try {
                    mView.getTaoCanSuc(bean.data);
                } catch (Exception e) {
                    UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                    e.printStackTrace();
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

    public void getUserInfo() {
        addSubscription(mApiService.getUserInfo(SPUtils.getAccToken()), new Observer<AccountInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AccountInfo accountInfo) {

                try {
                    // The keys are written one after another, so an exception part way through
                    // leaves the earlier keys updated and the later ones unchanged.
                    SPUtils.setStringData("userName", accountInfo.data.userName);
                    SPUtils.setStringData("picUrl", accountInfo.data.picUrl);
                    SPUtils.setIntData("level", accountInfo.data.level);
                    SPUtils.setStringData("endTime", accountInfo.data.endTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Failures here produce no toast and no view call.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }
}
