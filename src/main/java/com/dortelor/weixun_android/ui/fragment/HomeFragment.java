/*
 * Shows the signed-in user's list of cared-for people, with a "self" row on top, and opens the
 * history, message, contact and add-friend screens from it. initView sets up the adapter, footer,
 * click handlers and delete dialog. loadData asks HomePresenter for the list, and the presenter
 * answers through the HomeView callbacks getCareListSuc, deleteCareSuc, onError and reLogin. The
 * adapter displays dataBeans directly, so every change to that list is followed by a notify call.
 * The progress dialog and memberDialog come from BaseFragment.
 */
package com.dortelor.weixun_android.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dortelor.weixun_android.Entity.CarePersonBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.CarePersonAdapter;
import com.dortelor.weixun_android.base.BaseFragment;
import com.dortelor.weixun_android.presenter.HomePresenter;
import com.dortelor.weixun_android.ui.activity.AddFriendsActivity;
import com.dortelor.weixun_android.ui.activity.ContactsActivity;
import com.dortelor.weixun_android.ui.activity.LoginTelActivity;
import com.dortelor.weixun_android.ui.activity.MessageActivity;
import com.dortelor.weixun_android.ui.activity.MyHistoryLocationActivity;
import com.dortelor.weixun_android.utils.ActivityController;
import com.dortelor.weixun_android.utils.DateUtils;
import com.dortelor.weixun_android.utils.MemberUtils;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.ScreenUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.HomeView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<HomePresenter> implements HomeView {
    @BindView(R.id.tv_activity_title)
    TextView tv_activity_title;
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    @BindView(R.id.right_text)
    TextView right_text;
    @BindView(R.id.fb_home)
    FloatingActionButton fb_home;
    /**
     * The same list object is handed to CarePersonAdapter, so it is always changed in place and
     * then the adapter is notified; replacing the reference would leave the adapter showing the
     * old list.
     */
    private List<CarePersonBean.DataBean> dataBeans;
    private CarePersonAdapter mAdapter;
    /**
     * Set by a long press and read later by the dialog's confirm button and by deleteCareSuc; a
     * second long press before the server replies overwrites both values.
     */
    private int deletUserId;
    protected AlertDialog deleteDialog;
    private int deletePosition;
    /**
     * Set by onActivityResult so the next getCareListSuc clears the list instead of appending to
     * it; reset there after one use.
     */
    private boolean isRefresh;
    /**
     * Kept so a refresh can put the user's own row back at index 0 after clearing the list.
     */
    private CarePersonBean.DataBean selfLocationBean;
    TextView tv_location_detail;
    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.home_fragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        tv_activity_title.setText("我关心的人");
        right_text.setText("消息");
        right_text.setVisibility(View.VISIBLE);
        // Raises the floating button 220 px above the bottom, plus the navigation-bar height
        // reported by ScreenUtils when that bar is showing; for example a 130 px bar gives a 350
        // px margin.
        FrameLayout.LayoutParams fl_params = (FrameLayout.LayoutParams) fb_home.getLayoutParams();
        if (ScreenUtils.isNavigationBarShowing(getActivity())){
            fl_params.bottomMargin = ScreenUtils.getNavHeight(getActivity())+220;
        }else {
            fl_params.bottomMargin = 220;
        }
        fb_home.setLayoutParams(fl_params);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_home.setLayoutManager(manager);
        dataBeans = new ArrayList<>();
        mAdapter = new CarePersonAdapter(dataBeans);
        mAdapter.setEmptyView(R.layout.empty_view);
        rv_home.setAdapter(mAdapter);
        // Footer row under the list; its add link starts AddFriendsActivity with request code 999.
        View view = View.inflate(getActivity(), R.layout.care_list_footview, null);
        TextView tv_add_person = view.findViewById(R.id.tv_add_person);
        tv_add_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(getActivity(), AddFriendsActivity.class),999);
            }
        });
        mAdapter.addFooterView(view);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only members may open a person's location history, and the userId is passed as a
                // string extra; non-members get memberDialog instead.
                if (MemberUtils.isMember()) {
                    Intent intent = new Intent(getActivity(), MyHistoryLocationActivity.class);
                    intent.putExtra("userId", "" + mAdapter.getData().get(position).userId);
                    startActivity(intent);
                }else{
                    memberDialog.show();
                }
            }
        });
        mAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Only records the person and row; nothing is removed until the dialog is
                // confirmed and the presenter reports success. Consumed, so no item click follows.
                deletUserId = mAdapter.getData().get(position).userId;
                deletePosition = position;
                deleteDialog.show();
                return true;
            }
        });
        // Built at the end of initView, before any long press can happen, so the listener above
        // always finds it. Confirming sends the stored user id to the presenter.
        deleteDialog = new AlertDialog.Builder(getActivity()).setMessage("确定要删除关心的人吗").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                mPresenter.deleteCarePerson(deletUserId);
                deleteDialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                deleteDialog.dismiss();
            }
        }).create();

    }

    /**
     * 显示自己所在位置的信息
     * @param address 具体地址
     */
    public void setAddressText(String address) {
        // Each call builds a new self row stamped with the current time and inserts it at index 0,
        // so two calls leave two self rows.
        selfLocationBean = new CarePersonBean.DataBean();
        selfLocationBean.createTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        selfLocationBean.userName = "我自己";
        selfLocationBean.address = address;
        dataBeans.add(0, selfLocationBean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        // Non-members never request the list and keep the empty view; the progress dialog opened
        // here is closed by getCareListSuc or onError.
        if (MemberUtils.isMember()) {
            dialog.show();
            mPresenter.getCareList();
        }
    }

    @OnClick({R.id.fb_home,R.id.right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            //联系人
            case R.id.fb_home:
                startActivity(new Intent(getActivity(), ContactsActivity.class));
                break;
            case R.id.right_text:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
        }
    }

    @Override
    public void getCareListSuc(List<CarePersonBean.DataBean> list) {
        dialog.close();
        //当是刷新的时候，先将数据都清空了，再去添加
        if (isRefresh) {
            isRefresh = false;
            dataBeans.clear();
            // Restores the self row first, once the map page has given one, so it stays at the
            // top after the reload.
            if (selfLocationBean != null) {
                dataBeans.add(0,selfLocationBean);
            }
        }
        // A null or empty reply adds nothing, and enables the empty view and a toast.
        if (list == null || list.size() == 0) {
            mAdapter.setUseEmpty(true);
            mAdapter.notifyDataSetChanged();
            UIUtils.showToast("暂无数据");
            return;
        }
        // Without a refresh the new rows are appended after whatever is already shown, including
        // the self row.
        dataBeans.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        dialog.close();
    }

    @Override
    public void deleteCareSuc() {
        UIUtils.showToast("删除成功");
        // Uses the position remembered at long-press time; notifyItemRemoved animates just that
        // row instead of redrawing the list.
        dataBeans.remove(deletePosition);
        mAdapter.notifyItemRemoved(deletePosition);
    }

    @Override
    public void reLogin() {
        // Closes every activity tracked by ActivityController and clears the isLogin flag before
        // opening the phone login screen.
        dialog.close();
        ActivityController.finishAll();
        SPUtils.setBooleanData("isLogin", false);
        startActivity(new Intent(getActivity(), LoginTelActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning screen whose result code is 999 triggers a full reload with isRefresh set;
        // no progress dialog is shown for this reload.
        if (resultCode == 999) {
            isRefresh = true;
            mPresenter.getCareList();
        }
    }

    /**
     * Left empty; this fragment takes no action on that callback.
     */
    @Override
    public void saveContactSuc() {

    }

}
