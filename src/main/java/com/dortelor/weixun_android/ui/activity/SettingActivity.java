package com.dortelor.weixun_android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.EmptyPresenter;
import com.dortelor.weixun_android.utils.FinalString;
import com.dortelor.weixun_android.view.EmptyView;

/**
 * 设置: the entries of the user agreement and the privacy policy.
 */
public class SettingActivity extends BaseActivity<EmptyPresenter> implements View.OnClickListener, EmptyView {

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_activity_title)).setText("设置");
        findViewById(R.id.im_return).setOnClickListener(this);
        findViewById(R.id.tv_agreement1).setOnClickListener(this);
        findViewById(R.id.tv_agreement2).setOnClickListener(this);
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
        return R.layout.activity_setting;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_return:
                onBackPressed();
                break;
            case R.id.tv_agreement1:
                Intent intent = new Intent(this, RuleActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("rule", FinalString.rule1);
                startActivity(intent);
                break;
            case R.id.tv_agreement2:
                Intent intent2 = new Intent(this, RuleActivity.class);
                intent2.putExtra("title", "隐私政策");
                intent2.putExtra("rule", FinalString.rule2);
                startActivity(intent2);
                break;
        }
    }
}
