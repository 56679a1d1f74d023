/*
 * Shows a screen with a return arrow, a read-only news title and time, a text field and a
 * create-link button, backed by a SharePresenter that answers through the ShareView callbacks.
 * initView shows the return arrow, sets the title and reads the "adurl" extra from the starting
 * intent. The binding class routes both clickable views to onClick, and the layout is drawn under
 * a transparent status bar.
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

public class CreatePicShareActivity extends BaseActivity<SharePresenter> implements View.OnClickListener, ShareView {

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
     * Holds the text of et_word as it was at the last tap on tv_create_share_link, and stays null
     * until that first tap.
     */
    private String msg;
    /**
     * Read once in initView, and null when the starting intent carries no "adurl" extra.
     */
    private String adurl;

    @Override
    public void initView() {
        im_return.setVisibility(View.VISIBLE);
        tv_activity_title.setText("创建连接");
        adurl = getIntent().getStringExtra("adurl");
    }

    @Override
    public void initListener() {

    }

    @Override
    protected SharePresenter createPresenter() {
        return new SharePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // setStatusBarColor needs API 21, hence the check. From Lollipop on, content is laid out
        // behind the status bar, which is made transparent. LAYOUT_STABLE keeps the insets fixed
        // when the system bars show or hide.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_create_news_share;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.im_return, R.id.tv_create_share_link})
    @Override
    public void onClick(View view) {
        // Only the two ids registered in @OnClick reach here, and any other id falls through the
        // switch.
        switch (view.getId()) {
            case R.id.im_return:
                onBackPressed();
                break;
            case R.id.tv_create_share_link:
                // toString takes the text as it is now, so later edits to the field do not change
                // msg until the next tap.
                msg = et_word.getText().toString();
                break;
        }
    }

    @Override
    public void onErrorData() {

    }

    @Override
    public void createLinkSuc(String shareUrl) {
    }

    @Override
    public void getShareNewsHistoryListSuc(List<ShareNewsHistoryBean.DataBean> shareNewsHistoryBeanList) {
    }
}
