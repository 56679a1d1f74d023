/*
 * Shows the outcome of a location lookup handed in through the starting Intent, under a back arrow
 * and a fixed title. initView reads the address and coordinate extras and chooses between an
 * address-with-coordinates text and a fixed placeholder. The back arrow's click goes to onClick,
 * which only calls onBackPressed. The screen requests nothing itself: its presenter is an
 * EmptyPresenter and initData only defers to the base class.
 */
package com.dortelor.weixun_android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.EmptyPresenter;
import com.dortelor.weixun_android.view.EmptyView;

public class NewsLocationResultActivity extends BaseActivity<EmptyPresenter> implements View.OnClickListener, EmptyView {
      @BindView(R.id.im_return)
    ImageView im_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_location)
    TextView tv_location;


    @Override
    public void initView() {
        im_return.setVisibility(View.VISIBLE);
        tv_activity_title.setText("定位结果");

        // The address is shown with its point, the latitude and longitude extras.
        Intent intent = getIntent();
        String lat=intent.getStringExtra("latitude");
        String lng=intent.getStringExtra("longitude");
        String address=intent.getStringExtra("address");

        // Only a non-null, non-empty address counts as a result, and the coordinates are not
        // checked. Example: address "Main St", latitude "31.2" and longitude "121.5" give the two
        // lines "Main St" and "31.2, 121.5".
        if (address!=null&&!address.equals("")){
            tv_location.setText(address + "\n" + lat + ", " + lng);
        }else{
            tv_location.setText("暂无定位结果");
        }


    }

    @Override
    public void initListener() {

    }

    @Override
    protected EmptyPresenter createPresenter() {
        return new EmptyPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {           //5.0 全透明实现
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_news_location_result;
    }

    @Override
    public void initData() {
        super.initData();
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
}
