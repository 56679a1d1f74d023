package com.dortelor.weixun_android.ui.activity;

import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.EmptyPresenter;
import com.dortelor.weixun_android.view.EmptyView;

/**
 * A screen with no content and no requests.
 */
public class EmptyActivity extends BaseActivity<EmptyPresenter> implements EmptyView {

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_empty;
    }
}
