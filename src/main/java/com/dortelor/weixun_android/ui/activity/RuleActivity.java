package com.dortelor.weixun_android.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.EmptyPresenter;
import com.dortelor.weixun_android.view.EmptyView;

/**
 * Shows one agreement: the "title" and "rule" extras.
 */
public class RuleActivity extends BaseActivity<EmptyPresenter> implements EmptyView {

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_activity_title)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_rule)).setText(getIntent().getStringExtra("rule"));
        findViewById(R.id.im_return).setOnClickListener(view -> onBackPressed());
    }

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_rule;
    }
}
