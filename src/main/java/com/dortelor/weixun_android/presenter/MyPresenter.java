/*
 * Loads the current user's account info, caches its fields in preferences and then notifies the
 * MyView. The context given through initContext is kept in a field.
 */
package com.dortelor.weixun_android.presenter;

import android.content.Context;

import com.dortelor.weixun_android.Entity.AccountInfo;
import com.dortelor.weixun_android.api.RxExceptionUtil;
import com.dortelor.weixun_android.app.App;
import com.dortelor.weixun_android.base.BasePresenter;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.MyView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyPresenter extends BasePresenter<MyView> {
    Context context;

    public MyPresenter(MyView mView) {
        super(mView);
    }

    @Override
    public void initContext(Context context) {
        this.context = context;
    }

    /**
     * Sends the stored access token and, on a reply, writes userName, picUrl, endTime and then
     * level.
     */
    public void getUserInfo() {
        addSubscription(mApiService.getUserInfo(SPUtils.getAccToken()), new Observer<AccountInfo>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(AccountInfo accountInfo) {

                try {
                    SPUtils.setStringData("userName", accountInfo.data.userName);
                    SPUtils.setStringData("picUrl", accountInfo.data.picUrl);
                    SPUtils.setStringData("endTime", accountInfo.data.endTime);
                    SPUtils.setIntData("level", accountInfo.data.level);
                    // When App.isHuawwei is true, the level just written is overwritten with 3, so
                    // the server's level is not kept.
                    if (App.isHuawwei) SPUtils.setIntData("level",3);
                    // The view is told only after all keys are written; any exception above skips
                    // this call and shows a toast instead.
                    mView.getUserInfoSuc();
                } catch (Exception e) {
                    UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a toast is shown; getUserInfoSuc is not called, and the cached keys keep
                // their earlier values.
                UIUtils.showToast(RxExceptionUtil.exceptionHandler(e));
            }

            @Override
            public void onComplete() {

            }
        });

    }
}
