/*
 * Lists the people a member cares about and lets the user tick some of them to save as contacts.
 * initData loads the list through HomePresenter, but only for members. getCareListSuc copies the
 * result into the list the adapter displays. Tapping a row's checkbox flips that row's isSelect
 * flag, and the footer button turns every flagged row into a ContactsBean and sends them with
 * saveContact. saveContactSuc returns result 902 and closes the screen; reLogin finishes all
 * activities, clears the login flag and opens LoginTelActivity.
 */
package com.dortelor.weixun_android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dortelor.weixun_android.Entity.CarePersonBean;
import com.dortelor.weixun_android.Entity.ContactSaveBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.CarePersonSelectAdapter;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.HomePresenter;
import com.dortelor.weixun_android.utils.ActivityController;
import com.dortelor.weixun_android.utils.MemberUtils;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.HomeView;

import java.util.ArrayList;
import java.util.List;

public class CarePersonActivity extends BaseActivity<HomePresenter> implements View.OnClickListener, HomeView {
    //Recyclerview适配器
    CarePersonSelectAdapter mAdapter;
    //数据源
    private List<CarePersonBean.DataBean> dataBeans;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.im_return)
    ImageView im_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    @Override
    public void initView() {
        tv_activity_title.setText("我关心的人");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);

        dataBeans = new ArrayList<>();

        mAdapter = new CarePersonSelectAdapter(dataBeans);
        rv_list.setAdapter(mAdapter);

        // The footer, added after the list, holds the button that saves the current selection.
        View footView = View.inflate(this, R.layout.care_list_footview, null);
        TextView tvAddPerson = footView.findViewById(R.id.tv_add_person);
        tvAddPerson.setText("添加");

        tvAddPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Walks every row and keeps only the selected ones; if nothing is selected, an
                // empty list is still sent. careId is the row's id as text, so id 12 becomes "12".
                List<ContactSaveBean.ContactsBean> contacts = new ArrayList<>();
                for (int i = 0; i < dataBeans.size(); i++) {
                    if (dataBeans.get(i).isSelect) {
                        ContactSaveBean.ContactsBean contactsBean = new ContactSaveBean.ContactsBean();
                        contactsBean.careId = dataBeans.get(i).id + "";
                        contactsBean.mobile = dataBeans.get(i).mobile;
                        contacts.add(contactsBean);
                    }
                }
                dialog.show();
                mPresenter.saveContact(contacts);

            }
        });

        mAdapter.addChildClickViewIds(R.id.cb_care_person);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // A tap on the checkbox toggles that row's selection and redraws only that row.
                CarePersonBean.DataBean dataBean = dataBeans.get(position);
                switch (view.getId()) {
                    case R.id.cb_care_person:
                        if (dataBean.isSelect) {
                            dataBean.isSelect = false;
                        } else {
                            dataBean.isSelect = true;
                        }
                        mAdapter.notifyItemChanged(position);
                        break;
                    default:
                        break;
                }

            }
        });

        mAdapter.addFooterView(footView);


    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.list_activity;
    }

    @Override
    public void initData() {
        super.initData();

        // For non-members no request is made, so the list stays empty.
        if (MemberUtils.isMember()) {
            dialog.show();
            mPresenter.getCareList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {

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
    public void getCareListSuc(List<CarePersonBean.DataBean> dataBeans) {
        dialog.close();
        // A null or empty result only shows a toast and leaves any rows already on screen.
        if (dataBeans == null || dataBeans.size() == 0) {
            UIUtils.showToast("暂无数据");
        } else {
            // clear and addAll keep the list reference the adapter was built with, so
            // notifyDataSetChanged sees the new rows.
            this.dataBeans.clear();
            this.dataBeans.addAll(dataBeans);
            mAdapter.notifyDataSetChanged();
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
        // Result code 902 tells the calling screen that contacts were saved, before this screen
        // finishes.
        setResult(902);
        finish();
    }


    @Override
    public void deleteCareSuc() {

    }

    @Override
    public void reLogin() {
        dialog.close();
        // All activities are finished and the stored login flag is cleared before the login screen
        // starts, so going back cannot reach a logged-in screen.
        ActivityController.finishAll();
        SPUtils.setBooleanData("isLogin", false);
        startActivity(new Intent(this, LoginTelActivity.class));
    }

}
