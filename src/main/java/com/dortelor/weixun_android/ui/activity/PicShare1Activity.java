package com.dortelor.weixun_android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortelor.weixun_android.Entity.PicShareListBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.PicSharePresenter;
import com.dortelor.weixun_android.utils.FileUtils;
import com.dortelor.weixun_android.utils.ImageUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.PicShareView;

import java.io.File;
import java.util.List;

/**
 * 创建照片定位: choose a picture, give it a name and a message, and upload it as a new share.
 */
public class PicShare1Activity extends BaseActivity<PicSharePresenter> implements View.OnClickListener, PicShareView {
    private static final int PICK_PIC = 801;
    @BindView(R.id.im_return)
    ImageView im_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.iv_pic_share)
    ImageView iv_pic_share;
    @BindView(R.id.et_pic_name)
    EditText et_pic_name;
    @BindView(R.id.et_pic_msg)
    EditText et_pic_msg;
    private File picFile;

    @Override
    public void initView() {
        im_return.setVisibility(View.VISIBLE);
        tv_activity_title.setText("创建照片定位");
    }

    @Override
    protected PicSharePresenter createPresenter() {
        return new PicSharePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_pic_share1;
    }

    @Override
    @OnClick({R.id.im_return, R.id.iv_pic_share, R.id.tv_add_person})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_return:
                onBackPressed();
                break;
            case R.id.iv_pic_share:
                FileUtils.pickImage(this, PICK_PIC);
                break;
            case R.id.tv_add_person:
                if (picFile == null) {
                    UIUtils.showToast("请选择图片");
                    return;
                }
                dialog.show();
                mPresenter.uploadPic(picFile, et_pic_name.getText().toString(), et_pic_msg.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_PIC && resultCode == RESULT_OK && data != null) {
            picFile = FileUtils.uriToFile(this, data.getData());
            ImageUtils.loadListImage(this, data.getData(), iv_pic_share);
        }
    }

    @Override
    public void uploadPicSuc(String msg) {
        dialog.close();
        UIUtils.showToast("上传成功");
        // Back to the list, which is made anew and so loads the new share.
        startActivity(new Intent(this, PicShareActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override
    public void getPicShareListSuc(List<PicShareListBean.DataBean> list) {
    }

    @Override
    public void onErrorData(String msg) {
        dialog.close();
    }
}
