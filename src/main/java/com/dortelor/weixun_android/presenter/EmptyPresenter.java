package com.dortelor.weixun_android.presenter;

import com.dortelor.weixun_android.base.BasePresenter;
import com.dortelor.weixun_android.view.EmptyView;

/**
 * Presenter with no requests of its own, for screens that need a presenter but make no calls.
 */
public class EmptyPresenter extends BasePresenter<EmptyView> {

    public EmptyPresenter(EmptyView mView) {
        super(mView);
    }


}
