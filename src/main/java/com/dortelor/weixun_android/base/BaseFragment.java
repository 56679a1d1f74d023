package com.dortelor.weixun_android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.otherview.LoadingDialog;
import com.dortelor.weixun_android.ui.activity.MemberActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Base of the main screen's pages. The presenter, dialogs and permission helper are made on
 * attach, so they are ready for pages that build their own view; onCreateView inflates and binds
 * the layout and calls initView, initData and initListener, and loadData runs once the view exists.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected P mPresenter;
    protected Activity mActivity;
    protected LoadingDialog dialog;
    /**
     * Asks a non-member to unlock; its button opens MemberActivity.
     */
    protected AlertDialog memberDialog;
    protected RxPermissions rxPermissions;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mPresenter = createPresenter();
        dialog = new LoadingDialog(mActivity);
        rxPermissions = new RxPermissions(this);
        View memberView = View.inflate(mActivity, R.layout.member_dialog, null);
        memberView.findViewById(R.id.tv_lock).setOnClickListener(view -> {
            memberDialog.dismiss();
            startActivity(new Intent(mActivity, MemberActivity.class));
        });
        memberDialog = new AlertDialog.Builder(mActivity, R.style.MyDialog)
                .setView(memberView)
                .create();
        memberDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(provideContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        initData();
        initListener();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }

    protected abstract P createPresenter();

    protected abstract int provideContentViewId();

    public void initView(View rootView) {
    }

    public void initData() {
    }

    public void initListener() {
    }

    protected void loadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
