/*
 * Loads message lists and single message details, and accepts a care request, passing each result
 * to the MessageView. Every call sends the access token from SPUtils and registers an Observer
 * through addSubscription. Only the accept call tells the view about failures; the two loading
 * calls only show a toast.
 */
package com.dortelor.weixun_android.presenter;

import android.content.Context;
import android.widget.CheckBox;

import com.dortelor.weixun_android.Entity.MessageBean;
import com.dortelor.weixun_android.Entity.MessageDetailBean;
import com.dortelor.weixun_android.api.NormalResponseBean;
import com.dortelor.weixun_android.api.RxExceptionUtil;
import com.dortelor.weixun_android.base.BasePresenter;
import com.dortelor.weixun_android.utils.GsonUtil;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.MessageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MessagePresenter extends BasePresenter<MessageView> {
    Context context;
    CheckBox cb_chech_box;

    public MessagePresenter(MessageView mView) {
        super(mView);
    }

    /**
     * Posts a JSON body with an empty createBy and the given msgType.
     */
    public void getMessageList(int messageType) {
        Map<String, Object> map = new HashMap<>();

        map.put("createBy", "");
        map.put("msgType", messageType);


        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(map));
        addSubscription(mApiService.getMessageList(SPUtils.getAccToken(), body), new Observer<MessageBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MessageBean bean) {
                // The reply's data goes to the view with no code check and no try block, so an
                // exception thrown by the view callback is not caught in this method.
                mView.onGetMessageListSuc(bean.data);
            }

            @Override
            public void onError(Throwable e) {
                // Only a toast is shown; the view is not told of the failure.
                UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * The message id is passed as its own API argument rather than inside a JSON body; the reply's
     * data reaches the view unchecked.
     */
    public void getMessageDetail(int msgId) {

        addSubscription(mApiService.getMessageDetail(SPUtils.getAccToken(), msgId), new Observer<MessageDetailBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MessageDetailBean bean) {
                mView.onGetMessageDetailSuc(bean.data);

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Overrides the base class hook that supplies a context, and keeps it in the context field.
     */
    @Override
    public void initContext(Context context) {
        this.context = context;
    }


    /**
     * Accepts a care request. careId is sent as a string made by concatenation, so id 42 becomes
     * "42", while status is always the number 1.
     */
    public void accept(int id) {

        Map<String, Object> map = new HashMap<>();
        map.put("careId", "" + id);
        map.put("status", 1);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtil.GsonString(map));
        addSubscription(mApiService.acceptCare(SPUtils.getAccToken(), body), new Observer<NormalResponseBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NormalResponseBean normalResponseBean) {
                // No code field is read, so the server's msg is shown and acceptCareSuc is called
                // for any reply that arrives.
                UIUtils.showToast(normalResponseBean.msg);
                mView.acceptCareSuc();
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
                e.printStackTrace();
                UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
