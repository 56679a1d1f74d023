/*
 * Shows a news item passed in through the intent, takes a message, asks the presenter for a share
 * link, and offers to share that link through WeChat. A create tap shows the loading dialog and
 * calls creteShareLink. createLinkSuc then stores the link and opens a confirm dialog, and
 * confirming calls weChatU.shareUrl. weChatU is registered in initView and unregistered in
 * onDestroy, and its listener shows a toast for each outcome. onErrorData only closes the loading
 * dialog.
 */
package com.dortelor.weixun_android.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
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
 * 创建新闻连接并分享
 */
public class CreateNewsShareActivity extends BaseActivity<SharePresenter> implements View.OnClickListener, ShareView {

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

    @BindView(R.id.iv_news_pic)
    ImageView iv_news_pic;

    /**
     * Read from the "adurl" intent extra in initView.
     */
    private String adurl;
    private String msg;
    /**
     * Confirm dialog, built once in initView and shown each time a link is created.
     */
    private AlertDialog msgDialog;

    /**
     * Item received in the "newsBean" extra. It is null when that extra is absent, and then the
     * title, date and picture are left as they are.
     */
    private NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean newsBean;
    WeChatU weChatU;
    /**
     * Written by createLinkSuc and read by the confirm button, so it always holds the most
     * recently created link.
     */
    private String createLink;

    @Override
    protected int provideContentViewId() {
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
        tv_activity_title.setText("创建连接");
        adurl = getIntent().getStringExtra("adurl");
        newsBean= (NewsListBean.ShowapiResBodyBean.PagebeanBean.ContentlistBean) getIntent().getSerializableExtra("newsBean");
        if (newsBean != null) {
            tv_news_title.setText(newsBean.title);
            tv_newstime.setText(newsBean.pubDate);
            // When havePic is true, imageurls must have at least one entry, because only the first
            // image's URL is loaded.
            if (newsBean.havePic) {
                ImageUtils.loadListImage(this, newsBean.imageurls.get(0).url, iv_news_pic);
            } else {
                // INVISIBLE keeps the picture's space in the layout, unlike GONE.
                iv_news_pic.setVisibility(View.INVISIBLE);
            }
        }
        msgDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("连接创建成功，立即去分享？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        msgDialog.dismiss();
                        // Shares createLink with the news title and source, so newsBean must be
                        // non-null by the time this button is pressed.
                        weChatU.shareUrl(SendMessageToWX.Req.WXSceneSession, CreateNewsShareActivity.this, createLink, newsBean.title, newsBean.source);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        msgDialog.dismiss();
                    }
                })
                .create();
        // weChatU is created after msgDialog. The confirm button can only be pressed once a link
        // exists, so weChatU is set by then.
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
        switch (view.getId()) {
            case R.id.im_return:
                onBackPressed();
                break;
            case R.id.tv_create_share_link:
                // getText().toString() gives "" for an empty field, and that value is passed on to
                // the presenter.
                msg = et_word.getText().toString();
                dialog.show();
                // newsBean is passed as it is and may be null when the intent did not supply it.
                mPresenter.creteShareLink(newsBean, msg);
                break;
        }
    }

    @Override
    public void getShareNewsHistoryListSuc(List<ShareNewsHistoryBean.DataBean> dataList) {

    }

    @Override
    public void onErrorData() {
        // No link is stored and the confirm dialog is not shown; only the loading dialog closes.
        dialog.close();
    }

    @Override
    public void createLinkSuc(String linkUrl) {
        dialog.close();
        // Stored before the dialog opens, because the confirm button reads it.
        createLink = linkUrl;
        msgDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with register() in initView. It relies on initView having created weChatU.
        weChatU.unregister();
    }
}
