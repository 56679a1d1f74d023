/*
 * Creates a share link for a news item and loads the user's share history, passing results to the
 * ShareView. Link creation posts a JSON body and parses the raw reply itself, while the history
 * call receives a typed bean. Every failure calls onErrorData and shows a toast, except an
 * exception inside the history callback, which only shows a toast.
 */
package com.dortelor.weixun_android.presenter;

import com.dortelor.weixun_android.Entity.CreateLinkBean;
import com.dortelor.weixun_android.Entity.NewsListBean;
import com.dortelor.weixun_android.Entity.ShareNewsHistoryBean;
import com.dortelor.weixun_android.api.RxExceptionUtil;
import com.dortelor.weixun_android.base.BasePresenter;
import com.dortelor.weixun_android.utils.GsonUtil;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.ShareView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class SharePresenter extends BasePresenter<ShareView> {
    public SharePresenter(ShareView mView) {
        super(mView);
    }

    /**
     * Copies link, img and title from the news item into newsUrl, picUrl and title, adds the
     * remark and sends an empty content. A null bean throws NullPointerException before any
     * request is made.
     */
    public void creteShareLink(NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean bean, String remark) {
        Map<String, Object> map = new HashMap<>();

        map.put("newsUrl", bean.link);
        map.put("picUrl", bean.img);
        map.put("remark", remark);
        map.put("title", bean.title);
        map.put("content", "");


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(map));
        // The raw body is parsed by hand, so a malformed reply ends up in the catch block, not
        // onError; both let the view reset.
        addSubscription(mApiService.createNewsShareLink(SPUtils.getAccToken(), body), new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody body) {

                try {
                    CreateLinkBean link = GsonUtil.GsonToBean(body.string(), CreateLinkBean.class);
                    // Only code 1 counts as success. Otherwise the server's msg is shown first and
                    // onErrorData follows, the reverse of the order in the catch path.
                    if (link.code == 1) {
                        mView.createLinkSuc(link.data);
                    } else {
                        UIUtils.showToast(link.msg);
                        mView.onErrorData();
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
     * Loads the share history for the userId stored in preferences, defaulting to an empty string,
     * together with the access token.
     */
    public void getLocationNewsList() {

        addSubscription(mApiService.getShareNewsList(SPUtils.getAccToken(), SPUtils.getStringData("userId", "")), new Observer<ShareNewsHistoryBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ShareNewsHistoryBean bean) {

                try {
                    // The data goes to the view as received. An exception here shows a toast but,
                    // unlike onError, does not call onErrorData.
                    mView.getShareNewsHistoryListSuc(bean.data);

                } catch (Exception e) {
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
}
