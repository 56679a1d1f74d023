package com.dortelor.weixun_android.base;

import android.content.Context;

import com.dortelor.weixun_android.api.ApiRetrofit;
import com.dortelor.weixun_android.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of every presenter: keeps the view and the shared ApiService, and runs each request on an
 * io thread with its callbacks on the main thread, where they may touch views and toasts.
 */
public abstract class BasePresenter<V> {
    protected V mView;
    protected ApiService mApiService;

    public BasePresenter(V mView) {
        this.mView = mView;
        mApiService = ApiRetrofit.getApiService();
    }

    /**
     * For presenters that need a Context; the others ignore it.
     */
    public void initContext(Context context) {
    }

    protected <T> void addSubscription(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
