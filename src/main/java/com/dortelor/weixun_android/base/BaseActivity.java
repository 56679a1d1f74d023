package com.dortelor.weixun_android.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortelor.weixun_android.otherview.LoadingDialog;
import com.dortelor.weixun_android.utils.ActivityController;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Base of every screen. onCreate runs provideContentViewId (where screens set their window
 * flags), sets the layout, binds the views, makes the presenter, the loading dialog and the
 * permission helper, then calls initView, initData and initListener in that order.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected P mPresenter;
    protected LoadingDialog dialog;
    protected RxPermissions rxPermissions;
    private Bundle savedInstanceState;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        ActivityController.addActivity(this);
        setContentView(provideContentViewId());
        unbinder = ButterKnife.bind(this);
        mPresenter = createPresenter();
        dialog = new LoadingDialog(this);
        rxPermissions = new RxPermissions(this);
        initView();
        initData();
        initListener();
    }

    protected abstract P createPresenter();

    protected abstract int provideContentViewId();

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * Called once the permissions asked for through requestPermissions are granted.
     */
    public void permissonGranted() {
    }

    public void requestPermissions(String... permissions) {
        rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {
                permissonGranted();
            }
        });
    }

    public Bundle getSavedInstanceState() {
        return savedInstanceState;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        ActivityController.removeActivity(this);
    }
}
