/*
 * Shows the signed-in user's name, avatar and membership state, all read from the SPUtils keys
 * "userName", "picUrl", "level" and "endTime", and sends taps on the menu rows to other screens.
 * initView registers a WeChatU instance and builds the horizontal list. It then asks MyPresenter
 * for user info and paints the cached name and avatar straight away. getUserInfoSuc and onResume
 * repaint the membership block from the same keys. The share row opens an Umeng share panel, and
 * onResp relays WeChat responses as a broadcast. onDestroy unregisters the WeChatU that initView
 * registered.
 */
package com.dortelor.weixun_android.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.dortelor.weixun_android.Entity.LocationTypeBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.LocationTypeAdapter;
import com.dortelor.weixun_android.app.App;
import com.dortelor.weixun_android.base.BaseFragment;
import com.dortelor.weixun_android.presenter.MyPresenter;
import com.dortelor.weixun_android.ui.activity.MainActivity;
import com.dortelor.weixun_android.ui.activity.MemberActivity;
import com.dortelor.weixun_android.ui.activity.MyHistoryLocationActivity;
import com.dortelor.weixun_android.ui.activity.PicShareActivity;
import com.dortelor.weixun_android.ui.activity.SettingActivity;
import com.dortelor.weixun_android.ui.activity.UserInfoActivity;
import com.dortelor.weixun_android.utils.ImageUtils;
import com.dortelor.weixun_android.utils.MemberUtils;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.utils.WeChatU;
import com.dortelor.weixun_android.view.MyView;

import java.util.ArrayList;
import java.util.List;

public class MyFragment extends BaseFragment<MyPresenter> implements IWXAPIEventHandler, MyView {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_user_head)
    ImageView iv_user_head;
    @BindView(R.id.rl_member)
    RelativeLayout rl_member;
    @BindView(R.id.rv_my_location_type)
    RecyclerView rv_my_location_type;
    @BindView(R.id.tv_youhui)
    TextView tv_youhui;
    @BindView(R.id.tv_super_huiyuan)
    TextView tv_super_huiyuan;
    @BindView(R.id.tv_member_do)
    TextView tv_member_do;
    @BindView(R.id.ll_menu1)
    LinearLayout ll_menu1;
    private LocationTypeAdapter mAdapter;
    private List<LocationTypeBean> dataBeans;
    /**
     * Created and registered in initView and unregistered in onDestroy; the null check there
     * covers a destroy that comes before initView ran.
     */
    WeChatU weChatU;

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        weChatU=new WeChatU(getActivity());
        // Registration must be paired with the unregister in onDestroy; the listener below only
        // shows a success, cancel or failure toast.
        weChatU.register();
        weChatU.setListener(new WeChatU.OnResponseListener() {
            @Override
            public void onSuccess(String message) {
                UIUtils.showToast("分享成功");
            }

            @Override
            public void onCancel() {
                UIUtils.showToast("分享取消");
            }

            @Override
            public void onFail(String message) {
                UIUtils.showToast("分享失败");
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());//创建布局管理
        // Horizontal orientation lays the location-type items out in a single scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_my_location_type.setLayoutManager(layoutManager);
        dataBeans = new ArrayList<>();
        LocationTypeBean picShareBean = new LocationTypeBean();
        picShareBean.name = "照片定位";
        picShareBean.src = R.drawable.bg_gary;
        dataBeans.add(picShareBean);
        // The adapter is built over dataBeans, so the items it shows are whatever that list holds.
        mAdapter = new LocationTypeAdapter(dataBeans);
        rv_my_location_type.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions 0, 1 and 2 all open PicShareActivity with request code 702, and any
                // other position does nothing; onActivityResult reacts only to result code 901, so
                // a 702 result causes no refresh here.
                switch (position) {
                    case 0:
                        startActivityForResult(new Intent(getActivity(), PicShareActivity.class), 702);
                        break;
                    case 1:
                        startActivityForResult(new Intent(getActivity(), PicShareActivity.class), 702);
                        break;
                    case 2:
                        startActivityForResult(new Intent(getActivity(), PicShareActivity.class), 702);
                        break;
                }
            }
        });
        // Requests fresh user info; getUserInfoSuc is the MyView callback that repaints from the
        // stored values.
        mPresenter.getUserInfo();
        String userName = SPUtils.getStringData("userName", "");
        // An empty or missing stored name falls back to the placeholder text rather than leaving
        // the label blank.
        if (!TextUtils.isEmpty(userName)) {
            tv_name.setText(userName);
        } else {
            tv_name.setText("暂无昵称");
        }
        String picUrl = SPUtils.getStringData("picUrl", "");
        ImageUtils.loadRound(getActivity(), picUrl, iv_user_head);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.my_fragment;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected MyPresenter createPresenter() {
        return new MyPresenter(this);
    }

    /**
     * Avatar and name share one branch; every other listed id has its own case.
     */
    @OnClick({R.id.iv_user_head, R.id.tv_name, R.id.rl_member, R.id.tv_my_care, R.id.tv_setting, R.id.tv_my_guiji, R.id.tv_share, R.id.tv_my_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_user_head:
            case R.id.tv_name:
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                intent.putExtra("nick_name", SPUtils.getStringData("userName", ""));
                intent.putExtra("picUrl", SPUtils.getStringData("picUrl", ""));
                // Current name and avatar URL are passed as extras, and onActivityResult checks
                // result code 901 to know it should reload them.
                startActivityForResult(intent, 901);
                break;
            case R.id.rl_member:
                // When App.isHuawwei is set, the member row returns without opening any screen.
                if (App.isHuawwei) {
                    return;
                } else {
                    startActivity(new Intent(getActivity(), MemberActivity.class));
                }
                break;
            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_my_care:
                ((MainActivity) getActivity()).moveToPage(0);
                break;
            case R.id.tv_my_guiji:
                startActivity(new Intent(getActivity(), MyHistoryLocationActivity.class));
                break;
            case R.id.tv_share:
                shareToWeixin();
                break;
            case R.id.tv_my_location:
                // Opens the system location settings screen instead of an app screen.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
        }
    }

    /**
     * Repaints from storage on every resume, so values saved by other screens show up when the
     * user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        tv_name.setText(SPUtils.getStringData("userName", "暂无昵称"));
        // A level of 1 or less, including the default 0 when none is stored, shows the unlock
        // prompt; for example level 2 with App.isHuawwei hides tv_youhui, and level 2 otherwise
        // shows renew with the label plus endTime, which is just the label when endTime is
        // missing.
        if (SPUtils.getIntData("level", 0) <= 1) {
            tv_youhui.setText("立即解锁");
            tv_super_huiyuan.setText("超级会员特权");
            tv_member_do.setText("解锁后享用更多使用特权");
        } else if (App.isHuawwei) {

            tv_youhui.setVisibility(View.GONE);
            tv_super_huiyuan.setText("超级会员特权");
            tv_member_do.setText("期待您的好评");
        } else {

            tv_youhui.setText("续费");
            tv_super_huiyuan.setText("功能已解锁");
            tv_member_do.setText("到期时间"+SPUtils.getStringData("endTime", ""));
        }
        // The location-type list is visible only to members, judged by MemberUtils.isMember.
        if (MemberUtils.isMember()) {
            rv_my_location_type.setVisibility(View.VISIBLE);
        } else {
            rv_my_location_type.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the user info screen reports changes with result code 901
        if (resultCode == 901) {
            // Name and avatar are reloaded from storage rather than from data, so the user info
            // screen must save them before it returns 901.
            tv_name.setText(SPUtils.getStringData("userName", ""));
            ImageUtils.loadRound(getActivity(), SPUtils.getStringData("picUrl", ""), iv_user_head);
        }
    }
    private void shareToWeixin() {
        // The thumbnail is decoded from a bundled app resource, so it needs no network.
        UMImage image=new UMImage(getActivity(),BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.main_logo64));
        // The invitation link carries the stored userId; without one, the parameter is empty.
        UMWeb web =new UMWeb("https://share.example/invitation.html?userId="+SPUtils.getStringData("userId", ""));
        web.setTitle("定位用狐眼，深情又自然");
        web.setThumb(image);
        web.setDescription("下载添加好友，守护彼此安全");
        // The panel offers only WeChat session and WeChat circle; the callback just shows a toast
        // for result, error and cancel, and ignores start.
        new ShareAction(getActivity())
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA shareMedia) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA shareMedia) {
                        UIUtils.showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                        UIUtils.showToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA shareMedia) {
                        UIUtils.showToast("分享取消");
                    }
                })
                .open();
    }


    /**
     * Incoming WeChat requests are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }


    @Override
    public void onResp(BaseResp baseResp) {
        // forward the WeChat response to the registered share receiver
        Intent intent = new Intent("action_wx_share_response");
        // The response is wrapped in WeChatU.Response and put under the "result" extra for the
        // receiver.
        intent.putExtra("result", new WeChatU.Response(baseResp));
        // getActivity must be non-null here; a response that arrives after detach would throw.
        getActivity().sendBroadcast(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (weChatU != null) {
            // Releases the registration made in initView.
            weChatU.unregister();
        }
    }

    /**
     * Keep this in step with the matching block in onResume, since both paint the same views from
     * the same keys.
     */
    @Override
    public void getUserInfoSuc() {
        tv_name.setText(SPUtils.getStringData("userName", "暂无昵称"));
        if (SPUtils.getIntData("level", 0) <= 1) {
            tv_youhui.setText("立即解锁");
            tv_super_huiyuan.setText("超级会员特权");
            tv_member_do.setText("解锁后享用更多使用特权");
        } else if (App.isHuawwei) {

            tv_youhui.setVisibility(View.GONE);
            tv_super_huiyuan.setText("超级会员特权");
            tv_member_do.setText("期待您的好评");
        } else {

            tv_youhui.setText("续费");
            tv_super_huiyuan.setText("功能已解锁");
            tv_member_do.setText("到期时间" + SPUtils.getStringData("endTime", ""));
        }
        if (MemberUtils.isMember()) {
            rv_my_location_type.setVisibility(View.VISIBLE);
        } else {
            rv_my_location_type.setVisibility(View.GONE);
        }
    }
}
