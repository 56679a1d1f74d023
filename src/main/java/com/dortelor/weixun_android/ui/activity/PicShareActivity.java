/*
 * Shows photo shares as a vertical list, with a footer button for creating a new one. initData
 * shows the loading dialog and calls PicSharePresenter.getPicShareList. The reply comes back
 * through the PicShareView callbacks, which close the dialog and, on success, refill the list that
 * initView created and gave to the adapter. Tapping a share sends its whole item to
 * PicShareResultActivity, and the footer opens PicShare1Activity.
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
import com.dortelor.weixun_android.Entity.PicShareListBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.PicShareAdapter;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.PicSharePresenter;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.PicShareView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PicShareActivity extends BaseActivity<PicSharePresenter> implements View.OnClickListener, PicShareView {
    @BindView(R.id.im_return)
    ImageView im_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    private List<PicShareListBean.DataBean> dataBeans;
    private PicShareAdapter mAdapter;
    private int deletePos;
    private boolean isRefresh;

    @Override
    public void initView() {
        im_return.setVisibility(View.VISIBLE);
        tv_activity_title.setText("照片定位");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_home.setLayoutManager(manager);
        dataBeans = new ArrayList<>();
        mAdapter = new PicShareAdapter(dataBeans, this);
        rv_home.setAdapter(mAdapter);

        // The footer is inflated without a parent and added to the adapter, so it stays below the
        // items however many arrive. Its button starts PicShare1Activity with no extras.
        View foot_view = View.inflate(PicShareActivity.this, R.layout.pic_list_footview, null);
        TextView tv_create_pic_share = foot_view.findViewById(R.id.tv_create_pic_share);
        tv_create_pic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PicShareActivity.this, PicShare1Activity.class));
            }
        });
        mAdapter.addFooterView(foot_view);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(PicShareActivity.this, PicShareResultActivity.class);
                // The item travels as a Serializable extra, so PicShareListBean.DataBean must
                // implement Serializable or this cast throws ClassCastException.
                intent.putExtra("picShareBean", (Serializable) mAdapter.getData().get(position));
                startActivity(intent);

            }
        });
    }


    @Override
    public void initListener() {

    }

    @Override
    protected PicSharePresenter createPresenter() {
        return new PicSharePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {           //5.0 全透明实现
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        return R.layout.activity_pic_share;
    }

    @Override
    public void initData() {
        super.initData();

        // Whichever callback answers closes this dialog: uploadPicSuc, onErrorData and
        // getPicShareListSuc each do so.
        dialog.show();
        mPresenter.getPicShareList();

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
    public void uploadPicSuc(String msg) {
        // An upload reply only dismisses the dialog here and does not reload the list.
        dialog.close();
    }

    @Override
    public void onErrorData(String msg) {
        dialog.close();
    }

    @Override
    public void getPicShareListSuc(List<PicShareListBean.DataBean> data) {
        dialog.close();

        // A null result and an empty one both leave the current items untouched and show a toast
        // instead. Example: if a load returning three shares filled three rows and an empty reply
        // followed, the three rows would stay and only the toast would appear.
        if (data != null && data.size() != 0) {
            dataBeans.clear();
            dataBeans.addAll(data);
            mAdapter.notifyDataSetChanged();
        } else {
            UIUtils.showToast("暂无数据");
        }
    }
}
