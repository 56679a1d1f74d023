/*
 * Builds a create-link screen with a back button and a message field, using the same layout as
 * CreateNewsShareActivity. At start it reads the "adurl" intent extra. A tap on the create button
 * copies the field's current text into msg. A SharePresenter is created for it, and its ShareView
 * callbacks have empty bodies.
 */
package com.dortelor.weixun_android.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortelor.weixun_android.Entity.ShareNewsHistoryBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.SharePresenter;
import com.dortelor.weixun_android.view.ShareView;

import java.util.List;

public class CreateHongBaoShareActivity extends BaseActivity<SharePresenter> implements View.OnClickListener, ShareView {

    @BindView(R.id.im_return)
    ImageView im_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_newstime)
    TextView tv_newstime;
    @BindView(R.id.tv_news_title)
    TextView tv_news_title;
    @BindView(R.id.tv_create_share_link)
    TextView tv_create_share_link;

    @BindView(R.id.et_word)
    EditText et_word;

    /**
     * Read from the "adurl" intent extra in initView; it is null when the caller did not supply
     * that extra.
     */
    private String adurl;
    /**
     * Text of et_word at the most recent create tap.
     */
    private String msg;


    @Override
    protected int provideContentViewId() {
        // On API 21 and later the layout extends under the status bar, which is made transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_create_news_share;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        im_return.setVisibility(View.VISIBLE);
        // Makes the back button visible, since it is bound but starts out hidden in this flow.
        tv_activity_title.setText("创建连接");
        adurl = getIntent().getStringExtra("adurl");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected SharePresenter createPresenter() {
        return new SharePresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    @OnClick({R.id.im_return, R.id.tv_create_share_link})
    public void onClick(View view) {
        // Handles the two ids bound by @OnClick: the back button and the create-link button.
        switch (view.getId()) {
            case R.id.im_return:
                onBackPressed();
                break;
            case R.id.tv_create_share_link:
                // getText().toString() returns "" for an empty field, so msg is never null after a
                // tap.
                msg = et_word.getText().toString();
                break;
        }
    }

    @Override
    public void getShareNewsHistoryListSuc(List<ShareNewsHistoryBean.DataBean> dataList) {

    }

    @Override
    public void onErrorData() {

    }

    @Override
    public void createLinkSuc(String linkUrl) {

    }
}
