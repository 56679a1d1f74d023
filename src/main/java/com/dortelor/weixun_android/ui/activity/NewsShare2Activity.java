package com.dortelor.weixun_android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortelor.weixun_android.Entity.NewsListBean;
import com.dortelor.weixun_android.Entity.ShareNewsHistoryBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.SharePresenter;
import com.dortelor.weixun_android.utils.ImageUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.utils.WeChatU;
import com.dortelor.weixun_android.view.ShareView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.List;

/**
 * Creates a share link for the "newsBean" extra and sends it to a WeChat chat, to Moments or by
 * SMS.
 */
public class NewsShare2Activity extends BaseActivity<SharePresenter> implements View.OnClickListener, ShareView {
    @BindView(R.id.im_return)
    ImageView im_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.tv_create_share_link)
    TextView tv_create_share_link;
    @BindView(R.id.tv_newstime)
    TextView tv_newstime;
    @BindView(R.id.tv_news_title)
    TextView tv_news_title;
    @BindView(R.id.iv_news_pic)
    ImageView iv_news_pic;
    private NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean newsBean;
    private WeChatU weChatU;
    private String createLink;

    @Override
    public void initView() {
        im_return.setVisibility(View.VISIBLE);
        tv_activity_title.setText("分享新闻");
        newsBean = (NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean) getIntent().getSerializableExtra("newsBean");
        tv_news_title.setText(newsBean.title);
        tv_newstime.setText(newsBean.pubDate);
        if (newsBean.havePic) {
            ImageUtils.loadListImage(this, newsBean.imageurls.get(0).url, iv_news_pic);
        } else {
            iv_news_pic.setVisibility(View.INVISIBLE);
        }
        weChatU = new WeChatU(this);
        weChatU.register();
        weChatU.setListener(new WeChatU.OnResponseListener() {
            @Override
            public void onSuccess(String msg) {
                UIUtils.showToast("分享完成");
            }

            @Override
            public void onCancel() {
                UIUtils.showToast("分享取消");
            }

            @Override
            public void onFail(String msg) {
                UIUtils.showToast("分享失败");
            }
        });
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
        return R.layout.activity_news_share2;
    }

    @Override
    @OnClick({R.id.im_return, R.id.tv_create_share_link, R.id.tv_wx_share, R.id.tv_wxc_share, R.id.tv_dx_share})
    public void onClick(View view) {
        if (view.getId() == R.id.im_return) {
            onBackPressed();
            return;
        }
        if (view.getId() == R.id.tv_create_share_link) {
            dialog.show();
            mPresenter.creteShareLink(newsBean, "");
            return;
        }
        if (createLink == null) {
            UIUtils.showToast("请先创建连接");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_wx_share:
                weChatU.shareUrl(SendMessageToWX.Req.WXSceneSession, this, createLink, newsBean.title, newsBean.source);
                break;
            case R.id.tv_wxc_share:
                weChatU.shareUrl(SendMessageToWX.Req.WXSceneTimeline, this, createLink, newsBean.title, newsBean.source);
                break;
            case R.id.tv_dx_share:
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                intent.putExtra("sms_body", newsBean.title + " " + createLink);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void getShareNewsHistoryListSuc(List<ShareNewsHistoryBean.DataBean> list) {
    }

    @Override
    public void createLinkSuc(String url) {
        dialog.close();
        createLink = url;
        UIUtils.showToast("连接创建成功");
    }

    @Override
    public void onErrorData() {
        dialog.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        weChatU.unregister();
    }
}
