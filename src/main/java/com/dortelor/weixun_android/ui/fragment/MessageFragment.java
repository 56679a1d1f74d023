/*
 * Shows one category of messages and lets the user accept a care request from a message.
 * newInstance stores the subtype in the arguments, and loadData reads it to ask MessagePresenter
 * for list type 1 or 2. Replies arrive through the MessageView callbacks. Tapping a row's deal
 * button records its careId and opens a confirmation dialog. Confirming calls accept, and
 * acceptCareSuc reloads the list in refresh mode.
 */
package com.dortelor.weixun_android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dortelor.weixun_android.Entity.MessageBean;
import com.dortelor.weixun_android.Entity.MessageDetailBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.MessageAdapter;
import com.dortelor.weixun_android.base.BaseFragment;
import com.dortelor.weixun_android.presenter.MessagePresenter;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.MessageView;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageView {
    /**
     * Argument key for the subtype; the fragment must be created through newInstance so loadData
     * finds it.
     */
    protected static final String SUB_TYPE = "subtype";
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private List<MessageBean.DataBean> dataBeans;
    private MessageAdapter mAdapter;
    /**
     * Holds the careId of the last row whose deal button was tapped; read when the dialog is
     * confirmed.
     */
    private int careId;
    /**
     * Set by acceptCareSuc so the reload replaces the rows instead of appending to them.
     */
    private boolean isRefresh;
    private AlertDialog msgDialog;

    public static BaseFragment newInstance(String subtype){
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(SUB_TYPE,subtype);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.list_fragment;
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(manager);
        dataBeans = new ArrayList<>();
        mAdapter = new MessageAdapter(dataBeans);
        rv_list.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_view);
        // Tapping a row itself does nothing; only the child view registered below reacts.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        // Child clicks fire only for ids registered with addChildClickViewIds, so this line is
        // what makes the deal button respond.
        mAdapter.addChildClickViewIds(R.id.tv_deal_msg);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.tv_deal_msg:
                        careId = mAdapter.getData().get(position).careId;
                        msgDialog.show();
                        break;
                }
            }
        });
        View msgView = View.inflate(mActivity, R.layout.msg_dialog, null);
        TextView tv_cancel = msgView.findViewById(R.id.tv_cancel);
        TextView tv_yes = msgView.findViewById(R.id.tv_yes);
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgDialog.dismiss();
                // The progress dialog opened here is closed by acceptCareSuc or onError.
                dialog.show();
                mPresenter.accept(careId);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgDialog.dismiss();
            }
        });
        // Tapping outside the dialog dismisses it without accepting.
        msgDialog = new AlertDialog.Builder(mActivity, R.style.MyDialog).setView(msgView).create();
        msgDialog.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void loadData() {
        // Any subtype other than the literal compared here maps to type 2; a missing arguments
        // bundle or subtype would throw here.
        if(getArguments().getString(SUB_TYPE).equals("系统消息")){
            mPresenter.getMessageList(1);
        }else{
            mPresenter.getMessageList(2);
        }
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    @Override
    public void onGetMessageListSuc(List<MessageBean.DataBean> list) {
        // A null or empty reply keeps the current rows, even after an accept, and isRefresh then
        // stays true until the next non-empty reply.
        if (list == null || list.size() == 0) {
            UIUtils.showToast("暂无数据");
            return;
        }
        if(isRefresh){
            isRefresh = false;
            dataBeans.clear();
        }
        dataBeans.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        dialog.close();
    }

    @Override
    public void onGetMessageDetailSuc(MessageDetailBean.DataBean dataBean) {

    }

    @Override
    public void acceptCareSuc() {
        // loadData re-requests the same message type, and isRefresh makes that reply clear the
        // list first. The progress dialog closes right away rather than when the reload returns.
        isRefresh = true;
        loadData();
        dialog.close();
    }
}
