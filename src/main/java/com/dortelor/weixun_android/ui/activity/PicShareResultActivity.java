package com.dortelor.weixun_android.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortelor.weixun_android.Entity.PicShareListBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.EmptyPresenter;
import com.dortelor.weixun_android.utils.ImageUtils;
import com.dortelor.weixun_android.view.EmptyView;

/**
 * One picture share of the "picShareBean" extra: the picture, its name and message, and the place
 * recorded where the shared link was opened.
 */
public class PicShareResultActivity extends BaseActivity<EmptyPresenter> implements EmptyView {

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_activity_title)).setText("照片定位");
        findViewById(R.id.im_return).setOnClickListener(view -> onBackPressed());
        PicShareListBean.DataBean bean = (PicShareListBean.DataBean) getIntent().getSerializableExtra("picShareBean");
        ImageUtils.load(this, bean.picUrl, (ImageView) findViewById(R.id.iv_pic_share));
        ((TextView) findViewById(R.id.tv_pic_name)).setText(bean.nickName);
        ((TextView) findViewById(R.id.tv_pic_msg)).setText(bean.remark == null ? "" : bean.remark.toString());
        ((TextView) findViewById(R.id.tv_newstime)).setText(bean.createTime);
        ((TextView) findViewById(R.id.tv_location)).setText(TextUtils.isEmpty(bean.latitude) ? "暂无定位结果"
                : (TextUtils.isEmpty(bean.address) ? "" : bean.address + "\n") + bean.latitude + ", " + bean.longitude);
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
        return R.layout.activity_pic_share_result;
    }
}
