/*
 * Requests a user's location track between two time strings. The reply's data goes to the
 * MyLocationView, and any failure shows one fixed toast.
 */
package com.dortelor.weixun_android.presenter;

import com.dortelor.weixun_android.Entity.UserLocationHistoryBean;
import com.dortelor.weixun_android.base.BasePresenter;
import com.dortelor.weixun_android.utils.GsonUtils;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.MyLocationView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter that loads a user's location history for a time range.
 */
public class MyLocationPresenter extends BasePresenter<MyLocationView> {
    public MyLocationPresenter(MyLocationView mView) {
        super(mView);
    }


    /**
     * Asks for the track of the given user between day_begin and day_end.
     */
    public void getLocationList(String userId, String day_begin, String day_end) {


        // userId and both times are sent exactly as passed; their format is not checked here. The
        // body is built with GsonUtils.toJson, unlike the GsonUtil.GsonString used by the other
        // presenters.
        Map<String, Object> map = new HashMap<>();

        map.put("userId", userId);
        map.put("startTime", day_begin);
        map.put("endTime", day_end);

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GsonUtils.toJson(map));
        addSubscription(mApiService.getUserLocationList(SPUtils.getAccToken(), body), new Observer<UserLocationHistoryBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(UserLocationHistoryBean bean) {

                // An exception thrown by onGetLocationSuc shows the same fixed message as a
                // network failure, so to the user the two cases look the same.
                try {
                    mView.onGetLocationSuc(bean.data);
                } catch (Exception e) {
                    UIUtils.showToast("网络错误，请稍后再试");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is dropped and the view is not told; only the toast appears.
                UIUtils.showToast("网络错误，请稍后再试");
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
