package com.dortelor.weixun_android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dortelor.weixun_android.Entity.UserInfoBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.UserInfoPresenter;
import com.dortelor.weixun_android.utils.FileUtils;
import com.dortelor.weixun_android.utils.ImageUtils;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.UserInfoView;

import java.io.File;

/**
 * 个人资料: a new avatar is uploaded as soon as it is picked; saving sends the nickname and the
 * avatar URL, stores them and returns 901 so the profile page shows them.
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements View.OnClickListener, UserInfoView {
    private static final int PICK_HEAD = 901;
    private ImageView iv_user_head;
    private EditText et_nick_name;
    private String picUrl;

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_activity_title)).setText("个人资料");
        iv_user_head = findViewById(R.id.iv_user_head);
        et_nick_name = findViewById(R.id.et_nick_name);
        et_nick_name.setText(getIntent().getStringExtra("nick_name"));
        picUrl = getIntent().getStringExtra("picUrl");
        ImageUtils.loadRound(this, picUrl, iv_user_head);
        findViewById(R.id.im_return).setOnClickListener(this);
        iv_user_head.setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_user_info;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_return:
                onBackPressed();
                break;
            case R.id.iv_user_head:
                FileUtils.pickImage(this, PICK_HEAD);
                break;
            case R.id.tv_save:
                dialog.show();
                mPresenter.putUserInfo(et_nick_name.getText().toString().trim(), picUrl);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_HEAD && resultCode == RESULT_OK && data != null) {
            File file = FileUtils.uriToFile(this, data.getData());
            if (file != null) {
                dialog.show();
                mPresenter.uploadPic(file);
            }
        }
    }

    @Override
    public void onErrorData() {
        dialog.close();
    }

    @Override
    public void uploadPicSuc(String url) {
        dialog.close();
        picUrl = url;
        ImageUtils.loadRound(this, picUrl, iv_user_head);
    }

    @Override
    public void updateSuc(UserInfoBean.DataBean dataBean) {
        dialog.close();
        UIUtils.showToast("保存成功");
        SPUtils.setStringData("userName", dataBean.userName + "");
        SPUtils.setStringData("picUrl", dataBean.picUrl);
        setResult(901);
        finish();
    }
}
