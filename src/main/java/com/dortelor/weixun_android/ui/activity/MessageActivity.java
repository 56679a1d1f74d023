package com.dortelor.weixun_android.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.MainTabAdapter;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.base.BaseFragment;
import com.dortelor.weixun_android.presenter.EmptyPresenter;
import com.dortelor.weixun_android.ui.fragment.MessageFragment;
import com.dortelor.weixun_android.view.EmptyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息: system messages and care requests, one tab each.
 */
public class MessageActivity extends BaseActivity<EmptyPresenter> implements View.OnClickListener, EmptyView {
    @BindView(R.id.type_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.type_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.im_return)
    ImageView im_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    /**
     * The tab titles are also the fragments' subtypes: "系统消息" lists type 1, the other type 2.
     */
    private final String[] titles = {"系统消息", "关怀消息"};

    @Override
    public void initView() {
        im_return.setVisibility(View.VISIBLE);
        tv_activity_title.setText("消息");
        List<BaseFragment> fragments = new ArrayList<>();
        for (String title : titles) {
            fragments.add(MessageFragment.newInstance(title));
        }
        mViewPager.setAdapter(new MainTabAdapter(fragments, getSupportFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < titles.length; i++) {
            mTabLayout.getTabAt(i).setText(titles[i]);
        }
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
        return R.layout.activity_message;
    }

    @Override
    @OnClick({R.id.im_return})
    public void onClick(View view) {
        if (view.getId() == R.id.im_return) {
            onBackPressed();
        }
    }
}
