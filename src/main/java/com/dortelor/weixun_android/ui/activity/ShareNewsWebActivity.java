package com.dortelor.weixun_android.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.EmptyPresenter;
import com.dortelor.weixun_android.view.EmptyView;

/**
 * Shows the web page of the "adurl" extra under the title of the "webTitle" extra.
 */
public class ShareNewsWebActivity extends BaseActivity<EmptyPresenter> implements EmptyView {

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_activity_title)).setText(getIntent().getStringExtra("webTitle"));
        findViewById(R.id.im_return).setOnClickListener(view -> onBackPressed());
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("adurl"));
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
        return R.layout.activity_share_news_web;
    }
}
