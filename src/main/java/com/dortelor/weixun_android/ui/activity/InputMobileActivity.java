/*
 * Lets the user type one mobile number and save it as a contact through AddFriendPresenter. A tap
 * on tv_add_person validates the text, shows the loading dialog and sends a one-element list to
 * saveContact. The presenter answers through AddFriendView: onError closes the dialog, while
 * saveContactSuc closes it, shows a success toast, sets result code 902 and finishes. Of the
 * AddFriendView callbacks, only these two act on this screen.
 */
package com.dortelor.weixun_android.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortelor.weixun_android.Entity.ContactPersonBean;
import com.dortelor.weixun_android.Entity.ContactSaveBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.AddFriendPresenter;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.utils.Utils;
import com.dortelor.weixun_android.view.AddFriendView;

import java.util.ArrayList;
import java.util.List;

public class InputMobileActivity extends BaseActivity<AddFriendPresenter> implements View.OnClickListener, AddFriendView {
    @BindView(R.id.im_return)
    ImageView im_return;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.tv_add_person)
    TextView tv_add_person;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    @Override
    public void initView() {
        tv_activity_title.setText("添加紧急联系人");
        im_return.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected AddFriendPresenter createPresenter() {
        return new AddFriendPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // On Lollipop and later the layout extends behind a transparent status bar. The version
        // check guards setStatusBarColor, which exists only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.input_mobile_activity;
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.im_return, R.id.tv_add_person})
    @Override
    public void onClick(View view) {
        // Ids outside the two registered in @OnClick fall through without action.
        switch (view.getId()) {
            case R.id.im_return:
                onBackPressed();
                break;
            case R.id.tv_add_person:
                // The text is not trimmed, so surrounding spaces reach isMobile unchanged.
                String mobile = et_mobile.getText().toString();
                // The empty check runs first, so an empty field shows the "enter a number" toast
                // rather than the format-error toast.
                if (TextUtils.isEmpty(mobile)) {
                    UIUtils.showToast("请输入手机号");
                    return;
                }
                // Utils.isMobile alone decides the format, and any text it rejects stops here with
                // a toast and no request.
                if (!Utils.isMobile(mobile)) {
                    UIUtils.showToast("手机号码格式有误");
                    return;
                }
                // Exactly one contact is built per tap and wrapped in a list, because saveContact
                // takes a list.
                ContactSaveBean.ContactsBean contactsBean = new ContactSaveBean.ContactsBean();
                contactsBean.mobile = mobile;
                contactsBean.careId = "";
                List<ContactSaveBean.ContactsBean> list = new ArrayList<>();
                list.add(contactsBean);
                // Shown before the request. onError and saveContactSuc both close it, so a request
                // that reports back through either ends with the dialog closed.
                dialog.show();
                mPresenter.saveContact(list);
                break;
        }
    }

    @Override
    public void onError() {
        dialog.close();
    }

    @Override
    public void saveContactSuc() {
        dialog.close();
        UIUtils.showToast("添加成功");
        // Result code 902 reaches the calling activity in onActivityResult. It is set before
        // finish so that it is delivered with the result.
        setResult(902);
        finish();
    }

    @Override
    public void unRegister() {

    }

    @Override
    public void getContactListSuc(List<ContactPersonBean.DataBean> contactPerson) {
    }

    @Override
    public void deleteContactSuc() {

    }

    @Override
    public void callHelpSuc() {

    }

    @Override
    public void checkPhone() {

    }

    @Override
    public void alreadyRegister() {

    }

    @Override
    public void addCareSuc() {

    }
}
