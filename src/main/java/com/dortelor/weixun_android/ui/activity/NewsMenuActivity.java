/*
 * Lists news channels in a two-column grid and opens a channel's news list when one is tapped.
 * initData shows the loading dialog and asks NewsPresenter for the menu. The presenter answers
 * through the NewsView callbacks: onGetNewsMenuSuc fills the grid, and onErrorData only dismisses
 * the dialog. dataBeans is created in initView and given to the adapter, and the success callback
 * refills it, so initView must have run before any reply arrives.
 */
package com.dortelor.weixun_android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dortelor.weixun_android.Entity.NewsListBean;
import com.dortelor.weixun_android.Entity.NewsMenuBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.NewsMenuAdapter;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.NewsPresenter;
import com.dortelor.weixun_android.view.NewsView;

import java.util.ArrayList;
import java.util.List;

public class NewsMenuActivity extends BaseActivity<NewsPresenter> implements View.OnClickListener, NewsView {
    @BindView(R.id.im_return)
    ImageView im_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private NewsMenuAdapter mAdapter;
    private List<NewsMenuBean.ShowapiResBodyBean.ChannelListBean> dataBeans;


    @Override
    public void initView() {
        im_return.setVisibility(View.VISIBLE);
        tv_activity_title.setText("新闻类别");

        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        dataBeans = new ArrayList<>();
        mAdapter = new NewsMenuAdapter(dataBeans);
        rv_list.setAdapter(mAdapter);
        // The tapped item's channelId is read from the adapter's data at the clicked position and
        // sent as the channelId extra. Request code 701 identifies this launch if a result comes
        // back.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(NewsMenuActivity.this, NewsListActivity.class);
                intent.putExtra("channelId", mAdapter.getData().get(position).channelId);
                NewsMenuActivity.this.startActivityForResult(intent, 701);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {           //5.0 全透明实现
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_news_menu;
    }

    @Override
    public void initData() {
        super.initData();
        // Whichever callback answers, success or error, closes the dialog opened here.
        dialog.show();
        mPresenter.getNewsMenu();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    @OnClick({R.id.im_return})
    public void onClick(View view) {
        if (view.getId() == R.id.im_return) {
            onBackPressed();
        }
    }

    @Override
    public void onErrorData() {
        dialog.close();
    }

    @Override
    public void onGetNewsMenuSuc(List<NewsMenuBean.ShowapiResBodyBean.ChannelListBean> list) {
        dialog.close();
        // A null list keeps whatever is already shown. A non-null list, even an empty one,
        // replaces every item, and notifyDataSetChanged makes the grid redraw from the refilled
        // list.
        if (list != null) {
            dataBeans.clear();
            dataBeans.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This screen only asks for the menu, so the news-list callback is left empty.
     */
    @Override
    public void onGetNewsListSuc(List<NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean> list) {

    }

}
