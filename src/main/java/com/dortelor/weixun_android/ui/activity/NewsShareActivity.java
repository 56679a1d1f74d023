package com.dortelor.weixun_android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortelor.weixun_android.Entity.ShareNewsHistoryBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.NewsShareHistoryAdapter;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.SharePresenter;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.ShareView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享记录: the news links this user has created; creating another starts from the news channels.
 */
public class NewsShareActivity extends BaseActivity<SharePresenter> implements View.OnClickListener, ShareView {
    @BindView(R.id.im_return)
    ImageView im_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_create_share_link)
    TextView tv_create_share_link;
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    private List<ShareNewsHistoryBean.DataBean> dataBeans;
    private NewsShareHistoryAdapter mAdapter;

    @Override
    public void initView() {
        im_return.setVisibility(View.VISIBLE);
        tv_activity_title.setText("分享记录");
        rv_home.setLayoutManager(new LinearLayoutManager(this));
        dataBeans = new ArrayList<>();
        mAdapter = new NewsShareHistoryAdapter(dataBeans, this);
        rv_home.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        dialog.show();
        mPresenter.getLocationNewsList();
    }

    @Override
    protected SharePresenter createPresenter() {
        return new SharePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_news_share;
    }

    @Override
    @OnClick({R.id.im_return, R.id.tv_create_share_link})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_return:
                onBackPressed();
                break;
            case R.id.tv_create_share_link:
                startActivity(new Intent(this, NewsMenuActivity.class));
                break;
        }
    }

    @Override
    public void getShareNewsHistoryListSuc(List<ShareNewsHistoryBean.DataBean> list) {
        dialog.close();
        if (list == null || list.size() == 0) {
            UIUtils.showToast("暂无数据");
            return;
        }
        dataBeans.clear();
        dataBeans.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void createLinkSuc(String url) {
    }

    @Override
    public void onErrorData() {
        dialog.close();
    }
}
