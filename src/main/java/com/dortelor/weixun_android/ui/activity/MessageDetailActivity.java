/*
 * Shows the full text of one message, whose id arrives in the launching intent. initView sets the
 * title and reads msgId, initData asks the presenter for that message, and onGetMessageDetailSuc
 * puts its content in the text view; the other MessageView callbacks are left empty here.
 */
package com.dortelor.weixun_android.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortelor.weixun_android.Entity.MessageBean;
import com.dortelor.weixun_android.Entity.MessageDetailBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.MessagePresenter;
import com.dortelor.weixun_android.view.MessageView;

import java.util.List;

public class MessageDetailActivity extends BaseActivity<MessagePresenter> implements View.OnClickListener, MessageView {

    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
     @BindView(R.id.im_return)
    ImageView im_return;
    @BindView(R.id.tv_message)
    TextView tv_message;
    private int msgId;

    @Override
    public void initView() {
        tv_activity_title.setText("消息详情");
        im_return.setVisibility(View.VISIBLE);
        // A missing msgId extra yields 0, which is still sent to the presenter.
        msgId=getIntent().getIntExtra("msgId",0);
    }


    @Override
    public void initListener() {

    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // On API 21 and later, content is laid out under a transparent status bar before the
        // layout id is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        return R.layout.activity_message_detail;
    }

    @Override
    public void initData() {
        super.initData();
        // Reads msgId, so initView must have stored it first.
        mPresenter.getMessageDetail(msgId);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }


    @OnClick({R.id.im_return})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_return:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void acceptCareSuc() {

    }

    @Override
    public void onGetMessageListSuc(List<MessageBean.DataBean> list) {

    }

    @Override
    public void onGetMessageDetailSuc(MessageDetailBean.DataBean data) {
        // The reply's msgContent is shown as given.
        tv_message.setText(data.msgContent);
    }
}
