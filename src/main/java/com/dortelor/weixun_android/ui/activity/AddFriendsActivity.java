/*
 * Screen for adding a person to care about by phone number, with a WeChat invitation as the
 * fallback. Typing an 11-character number starts the flow. For members, a number that passes
 * Utils.isMobile is checked on the server through AddFriendPresenter. Non-members instead get a
 * dialog that leads to MemberActivity. The presenter answers through the AddFriendView callbacks
 * below: alreadyRegister reveals the add button, whose tap calls careUser, and unRegister opens
 * the dialog that sends an invitation link over WeChat. The callbacks that end this flow
 * (checkPhone, onError, unRegister, addCareSuc and alreadyRegister) each close the base class's
 * progress dialog shown before the request.
 */
package com.dortelor.weixun_android.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dortelor.weixun_android.Entity.ContactPersonBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.AddFriendPresenter;
import com.dortelor.weixun_android.utils.MemberUtils;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.utils.Utils;
import com.dortelor.weixun_android.utils.WeChatU;
import com.dortelor.weixun_android.view.AddFriendView;

import java.util.List;

public class AddFriendsActivity extends BaseActivity<AddFriendPresenter> implements IWXAPIEventHandler, View.OnClickListener, AddFriendView {

    @BindView(R.id.tv_add_care_little)
    TextView tv_add_care_little;

    @BindView(R.id.et_phone)
    EditText et_phone;


    /**
     * Created in initView, and used afterwards by shareToWeixin and onDestroy.
     */
    WeChatU weChatU;
    /**
     * Shown by unRegister when the number has no account; its positive button starts the WeChat
     * share.
     */
    AlertDialog shareDialog;
    /**
     * Shown instead of the number check when the user is not a member; its positive button opens
     * MemberActivity.
     */
    AlertDialog phoneDialog;


    @Override
    public void initView() {
        mPresenter.initContext(this);

        phoneDialog = new AlertDialog.Builder(this)
                .setMessage("开通会员解锁功能，赶快去解锁吧")
                .setPositiveButton("去解锁", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(AddFriendsActivity.this, MemberActivity.class));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        phoneDialog.dismiss();
                    }
                }).create();
        // Touches outside the dialog do not dismiss it, so the user has to pick one of its two
        // buttons.
        phoneDialog.setCanceledOnTouchOutside(false);

        shareDialog = new AlertDialog.Builder(this)
                .setMessage("他还未注册，去微信分享给他")
                .setPositiveButton("去分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shareToWeixin();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        shareDialog.dismiss();
                    }
                }).create();
        // Same rule as phoneDialog: only a button closes it.
        shareDialog.setCanceledOnTouchOutside(false);

        // register() here is paired with unregister() in onDestroy; the listener reports a
        // cancelled share with its own toast.
        weChatU = new WeChatU(this);
        weChatU.register();
        weChatU.setListener(new WeChatU.OnResponseListener() {
            @Override
            public void onSuccess(String share) {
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
    public void initListener() {
        mPresenter.initContext(this);

        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, so the check fires each time the text reaches
                // exactly 11 characters, for example after typing the eleventh digit or deleting
                // back from twelve to eleven; any other length does nothing.
                if (s.length() == 11) {

                    if (MemberUtils.isMember()) {
                        // For a member, 11 characters that fail Utils.isMobile are ignored: no
                        // dialog is shown and no request is sent.
                        if (Utils.isMobile(s.toString())) {
                            // The progress dialog is shown before the request and is closed in
                            // whichever view callback the presenter answers with.
                            dialog.show();
                            mPresenter.checkPhone(s.toString());
                        }
                    } else {
                        phoneDialog.show();
                    }
                }


            }
        });
    }


    @Override
    protected AddFriendPresenter createPresenter() {
        return new AddFriendPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, content is laid out behind a transparent status bar; this
            // happens before the layout id is returned.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        return R.layout.activity_add_friend;
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Wraps the WeChat SDK response in WeChatU.Response and rebroadcasts it under this action,
        // so receivers registered for it learn the share outcome.
        Intent intent = new Intent("action_wx_share_response");
        intent.putExtra("result", new WeChatU.Response(baseResp));
        sendBroadcast(intent);
    }


    @OnClick({R.id.iv_back, R.id.tv_add_care_little, R.id.tv_phone_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_phone_login:
                shareToWeixin();
                break;
            case R.id.tv_add_care_little:
                // Sends the phone field's current contents; on success addCareSuc closes the
                // screen.
                dialog.show();
                mPresenter.careUser(et_phone.getText().toString());
                break;


        }
    }

    private void shareToWeixin() {
        // Shares an invitation link to a WeChat chat, with the stored userId appended; if no
        // userId is stored, the parameter is empty.
        weChatU.shareUrl(SendMessageToWX.Req.WXSceneSession, this, "https://share.example/invitation.html?userId=" + SPUtils.getStringData("userId", ""), "定位用狐眼，深情又自然", "下载添加好友，守护彼此安全");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (weChatU != null) {
            weChatU.unregister();
        }

        // Each dialog is dismissed and dropped only if it is still showing; a dialog that is not
        // showing keeps its reference.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
            shareDialog = null;
        }

        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
            phoneDialog = null;
        }

    }

    @Override
    public void getContactListSuc(List<ContactPersonBean.DataBean> dataBeans) {
    }

    @Override
    public void checkPhone() {
        dialog.close();

    }

    @Override
    public void saveContactSuc() {
    }

    @Override
    public void deleteContactSuc() {

    }

    @Override
    public void callHelpSuc() {

    }

    @Override
    public void onError() {
        dialog.close();
    }

    @Override
    public void unRegister() {
        dialog.close();
        // shareDialog is built in initView, so this callback relies on initView having run first.
        shareDialog.show();
    }

    @Override
    public void addCareSuc() {
        dialog.close();
        UIUtils.showToast("添加成功");
        // Result code 999 tells the calling screen that a person was added, before this screen
        // finishes.
        setResult(999);
        finish();
    }

    @Override
    public void alreadyRegister() {
        dialog.close();
        // Revealing this button is what lets the user call careUser for a registered number.
        tv_add_care_little.setVisibility(View.VISIBLE);
    }


}
