/*
 * Shows the news items of one channel in a vertical list. initView creates dataBeans and gives it
 * to the adapter, then initData asks the presenter for the channel named by the "channelId" extra.
 * onGetNewsListSuc refills that same list and refreshes the adapter. Tapping an item opens it in
 * the web page activity with its title, link and the whole item.
 */
package com.dortelor.weixun_android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dortelor.weixun_android.Entity.NewsListBean;
import com.dortelor.weixun_android.Entity.NewsMenuBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.NewsListAdapter;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.NewsPresenter;
import com.dortelor.weixun_android.view.NewsView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻列表
 */
public class NewsListActivity extends BaseActivity<NewsPresenter> implements View.OnClickListener, NewsView {
    @BindView(R.id.im_return)
    ImageView im_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    //页码
    private int page;
    private NewsListAdapter mAdapter;
    private List<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> dataBeans;
    //列表数据
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @Override
    public void initView() {
        im_return.setVisibility(View.VISIBLE);
        tv_activity_title.setText("新闻列表");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        //数据适配器
        dataBeans = new ArrayList<>();
        mAdapter = new NewsListAdapter(this, dataBeans);
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                // The item is read from the adapter's data at the tapped position. Its channelName
                // becomes the title, its link the URL, and it is also passed whole. The
                // Serializable cast throws ClassCastException if the item type does not implement
                // Serializable.
                Intent intent=new Intent(NewsListActivity.this, ShareNewsWebActivity.class);
                intent.putExtra("webTitle",mAdapter.getData().get(position).channelName);
                intent.putExtra("adurl", mAdapter.getData().get(position).link);
                intent.putExtra("newsBean", (Serializable) mAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter(this);
    }
    @Override
    protected int provideContentViewId() {
        // From API 21 the content is laid out under a transparent status bar before the layout id
        // is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        return R.layout.list_activity;
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        super.initData();
        //获取新闻列表
        String channelId=getIntent().getStringExtra("channelId");
        mPresenter.getNewsListByChannelId(channelId,page);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.im_return})
    @Override
    public void onClick(View v) {
        // Only the return button is bound, and it behaves like the system back key.
        switch (v.getId()) {
            case R.id.im_return:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onGetNewsListSuc(List<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> dataBeans) {
        // A null result is ignored and keeps the old items; an empty list clears the screen.
        if (dataBeans!=null) {
            this.dataBeans.clear();
            this.dataBeans.addAll(dataBeans);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The menu result is not used on this page.
     */
    @Override
    public void onGetNewsMenuSuc(List<NewsMenuBean.ShowapiResBodyBean.ChannelListBean> channelList) {

    }

    /**
     * An error leaves the current list as it is.
     */
    @Override
    public void onErrorData() {

    }


}
