/*
 * Loads news channels and paged news lists from a service whose replies carry showapi_res_code,
 * showapi_res_body and showapi_res_error. The results go to the NewsView. Both calls receive the
 * raw ResponseBody, read it as a string and parse it with GsonUtil, so bad JSON lands in the catch
 * block rather than in onError. Every failure path calls onErrorData together with a toast.
 */
package com.dortelor.weixun_android.presenter;

import com.dortelor.weixun_android.Entity.NewsListBean;
import com.dortelor.weixun_android.Entity.NewsMenuBean;
import com.dortelor.weixun_android.api.RxExceptionUtil;
import com.dortelor.weixun_android.base.BasePresenter;
import com.dortelor.weixun_android.utils.GsonUtil;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.NewsView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import okhttp3.ResponseBody;

public class NewsPresenter extends BasePresenter<NewsView> {

    public NewsPresenter(NewsView mView) {
        super(mView);
    }

    public void getNewsMenu() {
        // No access token from SPUtils is sent; the API is called with two fixed string arguments.
        addSubscription(mApiService.getNewsMenu("YOUR_SHOWAPI_APP_ID", "YOUR_SHOWAPI_SECRET"), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody response) {
                try {
                    // response.string() consumes the whole body, and an OkHttp ResponseBody can be
                    // read only once, so the text is parsed immediately.
                    NewsMenuBean bean = GsonUtil.GsonToBean(response.string(), NewsMenuBean.class);
                    // A showapi_res_code of 0 means success; any other value shows
                    // showapi_res_error and lets the view reset.
                    if (bean.showapi_res_code == 0) {
                        // A missing body or channelList throws a NullPointerException or passes
                        // null along; a throw is handled by the catch below.
                        mView.onGetNewsMenuSuc(bean.showapi_res_body.channelList);
                    } else {
                        mView.onErrorData();
                        UIUtils.showToast(bean.showapi_res_error);
                    }
                } catch (Exception e) {
                    mView.onErrorData();
                    UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                mView.onErrorData();
                e.printStackTrace();
                UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Loads one page of a channel's news with a fixed page size of 20. page is passed through
     * unchanged, so the caller decides where numbering starts.
     */
    public void getNewsListByChannelId(String channelId, int page) {
        addSubscription(mApiService.getNewsList("YOUR_SHOWAPI_APP_ID", "YOUR_SHOWAPI_SECRET", channelId, page, 20), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody response) {
                try {
                    NewsListBean bean = GsonUtil.GsonToBean(response.string(), NewsListBean.class);
                    if (bean.showapi_res_code == 0) {
                        // A missing pagebean or body throws a NullPointerException here, and the
                        // catch below turns it into onErrorData and a toast.
                        mView.onGetNewsListSuc(bean.showapi_res_body.pagebean.contentlist);
                    } else {
                        mView.onErrorData();
                        UIUtils.showToast(bean.showapi_res_error);
                    }
                } catch (Exception e) {
                    mView.onErrorData();
                    UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Transport failures take the same path as parse failures: onErrorData, then a
                // toast.
                mView.onErrorData();
                e.printStackTrace();
                UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
