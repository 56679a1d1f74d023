/*
 * Shows the contact list for the one-tap alarm screen. From here the user can delete contacts, add
 * new ones through two pick screens, and send a help call. initView builds the list adapter, a
 * footer that opens a choice menu, and a membership prompt. initData shows the loading dialog and
 * asks the presenter for contacts. The presenter callbacks close that dialog and update dataBeans,
 * the same list the adapter holds. Adding and calling for help are allowed only when
 * MemberUtils.isMember() is true, and a child screen that returns result code 902 makes the list
 * reload.
 */
package com.dortelor.weixun_android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dortelor.weixun_android.Entity.ContactPersonBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.ContactPersonAdapter;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.AddFriendPresenter;
import com.dortelor.weixun_android.utils.MemberUtils;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.AddFriendView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一键报警
 */
public class ContactsActivity extends BaseActivity<AddFriendPresenter> implements View.OnClickListener, AddFriendView {

    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    @BindView(R.id.fb_home)
    FloatingActionButton fb_home;
    @BindView(R.id.im_return)
    ImageView im_return;
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;

    private ContactPersonAdapter mAdapter;
    /**
     * The same list instance handed to the adapter in initView, so editing it and then calling a
     * notify method is what changes the rows on screen. It is never reassigned after initView.
     */
    private List<ContactPersonBean.DataBean> dataBeans;
    /**
     * Adapter position of the delete request in flight. It is written before deleteContact is
     * called and read back in deleteContactSuc, so a second delete tap before the first answer
     * replaces it.
     */
    private int deletePos;
    /**
     * Menu with two add options, opened from the footer's add button. It is built in initView
     * after both options have their listeners.
     */
    AlertDialog chooseDialog;
    /**
     * Shown instead of a member-only action; its button closes it and opens MemberActivity.
     */
    protected AlertDialog memberDialog;

    /**
     * Set to true by onActivityResult before a reload, so getContactListSuc clears the old rows
     * before adding. Nothing sets it back to false.
     */
    private boolean isRefresh;

    @Override
    protected int provideContentViewId() {
        // On API 21 and later the content is laid out under the status bar, which is made
        // transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_contacts;
    }

    @Override
    public void initData() {
        super.initData();
        // The loading dialog stays up until one of the presenter callbacks closes it.
        dialog.show();
        mPresenter.getContactList();
    }

    @Override
    public void initView() {
        im_return.setVisibility(View.VISIBLE);
        tv_activity_title.setText("一键报警");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_home.setLayoutManager(manager);
        dataBeans = new ArrayList<>();
        mAdapter = new ContactPersonAdapter(dataBeans);
        // Shown by the adapter while it holds no data rows.
        mAdapter.setEmptyView(R.layout.empty_view);
        rv_home.setAdapter(mAdapter);
        View footView = View.inflate(this, R.layout.care_list_footview, null);
        TextView addPersonView = footView.findViewById(R.id.tv_add_person);
        addPersonView.setText("添加联系人");
        addPersonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // chooseDialog is created further down in initView, so it is already set by the
                // time a click can arrive.
                chooseDialog.show();
            }
        });
        mAdapter.addFooterView(footView);
        // The delete button's id must be registered here, otherwise onItemChildClick is never
        // called for it.
        mAdapter.addChildClickViewIds(R.id.tv_delete_contact);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_delete_contact) {
                    dialog.show();
                    deletePos = position;
                    // The contact id is sent as text, so an id of 17 is passed as "17".
                    mPresenter.deleteContact(mAdapter.getData().get(position).id + "");
                }
            }
        });
        View chooseView = View.inflate(this, R.layout.dialog_list_select, null);
        LinearLayout carePersonView = chooseView.findViewById(R.id.ll_menu1);
        LinearLayout inputMobileView = chooseView.findViewById(R.id.ll_menu2);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        builder.setView(chooseView);
        // Both options start their screen with request code 901. onActivityResult looks only at
        // the result code, not at which option was used.
        carePersonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Non-members get the membership prompt, and the menu closes in either case.
                if (MemberUtils.isMember()) {
                    startActivityForResult(new Intent(ContactsActivity.this, CarePersonActivity.class), 901);
                } else {
                    memberDialog.show();
                }
                chooseDialog.dismiss();
            }
        });
        inputMobileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MemberUtils.isMember()) {
                    startActivityForResult(new Intent(ContactsActivity.this, InputMobileActivity.class), 901);
                } else {
                    memberDialog.show();
                }
                chooseDialog.dismiss();
            }
        });
        // The dialog is created only after both options in chooseView have their click listeners.
        chooseDialog = builder.create();
        View memberView = View.inflate(this, R.layout.member_dialog, null);
        TextView tv_lock = memberView.findViewById(R.id.tv_lock);
        tv_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                memberDialog.dismiss();
                startActivity(new Intent(ContactsActivity.this, MemberActivity.class));
            }
        });
        memberDialog = new AlertDialog.Builder(this, R.style.MyDialog)
                .setView(memberView)
                .create();
        // Tapping outside the prompt dismisses it.
        memberDialog.setCanceledOnTouchOutside(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected AddFriendPresenter createPresenter() {
        return new AddFriendPresenter(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    @OnClick({R.id.fb_home, R.id.im_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fb_home:
                // A help call goes out only for members. The user id comes from SPUtils with "" as
                // the default, so "" is sent when nothing is stored.
                if (MemberUtils.isMember()) {
                    dialog.show();
                    mPresenter.callHelp(SPUtils.getStringData("userId", ""));
                } else {
                    memberDialog.show();
                }
                break;
            case R.id.im_return:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 902 triggers a reload. The request code is ignored, so any child screen
        // that returns 902 causes a refresh.
        if (resultCode == 902) {
            isRefresh = true;
            // Calling initData again shows the loading dialog and repeats the contact request.
            initData();
        }
    }

    @Override
    public void onError() {
        // Only the loading dialog is closed; the list keeps whatever it showed before.
        dialog.close();
    }

    @Override
    public void getContactListSuc(List<ContactPersonBean.DataBean> dataList) {
        dialog.close();
        // A null or empty answer only shows a toast and leaves any existing rows in place, even
        // during a refresh.
        if (dataList == null || dataList.size() == 0) {
            UIUtils.showToast("暂无数据");
        } else {
            // The first load appends to the empty list. After a 902 result the old rows are
            // cleared first, so the list does not hold duplicates.
            if (isRefresh) {
                dataBeans.clear();
            }
            dataBeans.addAll(dataList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void deleteContactSuc() {
        dialog.close();
        UIUtils.showToast("删除成功");
        // Removes only the row at deletePos and animates it out. For example, deleting position 2
        // of 5 rows leaves 4 rows, and the rows after it move up.
        dataBeans.remove(deletePos);
        mAdapter.notifyItemRemoved(deletePos);
    }

    @Override
    public void callHelpSuc() {
        dialog.close();
        // Shown once the presenter reports that the help call was sent.
        UIUtils.showToast("发送成功");
    }

    /**
     * The remaining AddFriendView callbacks have no work on this screen and do nothing.
     */
    @Override
    public void checkPhone() {

    }

    @Override
    public void alreadyRegister() {

    }

    @Override
    public void unRegister() {

    }

    @Override
    public void saveContactSuc() {

    }

    @Override
    public void addCareSuc() {

    }
}
