/*
 * Shows membership meal plans and takes payment for the chosen one through WeChat Pay or Alipay.
 * initData asks the presenter for plans, and getTaoCanSuc puts the flag-1 plan in a header and the
 * rest in a three-column grid. The header and grid share one selection, tracked by jikaSelect and
 * selectPos. The footer button copies the chosen plan's price, days, id and name into fields
 * before opening the pay dialog. The dialog's choice asks the presenter for an order, whose
 * success callback starts the matching SDK payment; payment results refresh the user and log
 * analytics events.
 */
package com.dortelor.weixun_android.ui.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;
import com.dortelor.weixun_android.Entity.GenerationWxOrderBean;
import com.dortelor.weixun_android.Entity.MealBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.MemberTaocanAdapter;
import com.dortelor.weixun_android.alipay.PayResult;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.otherview.MemberTaocanHeaderView;
import com.dortelor.weixun_android.otherview.PayDialog;
import com.dortelor.weixun_android.presenter.MemberPresenter;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.utils.WeChatUtils;
import com.dortelor.weixun_android.view.MemberView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会员体验
 */
public class MemberActivity extends BaseActivity<MemberPresenter> implements View.OnClickListener, MemberView {


    @BindView(R.id.rv_taocan)
    RecyclerView rv_taocan;
    /**
     * Plans other than the flag-1 one, in grid order; the footer click reads selectPos as an index
     * into this list.
     */
    private List<MealBean.DataBean> dataBeans;
    private MemberTaocanAdapter mAdapter;
    private MemberTaocanHeaderView headerView;
    /**
     * price, days, taocanId and taocanName hold the plan being bought; the footer click fills
     * them, and the order requests and analytics events read them later.
     */
    private double price;
    private int days;
    /**
     * Set by whichever payment path started last and read only by the analytics events.
     */
    private String mOrderNum;//订单号
    private int taocanId;
    private String taocanName;
    /**
     * The plan with flag 1, shown in the header; null until the list arrives, or if no such plan
     * came.
     */
    private MealBean.DataBean tehuiData;
    private int selectPos = -1;//选择的套餐在列表中的位置，-1表示未选择列表中的套餐
    private boolean jikaSelect = true;//选择充值即可领券套餐


    @Override
    public void initView() {
        // Three plans per row.
        GridLayoutManager manager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_taocan.setLayoutManager(manager);
        dataBeans = new ArrayList<>();
        mAdapter = new MemberTaocanAdapter(dataBeans);
        rv_taocan.setAdapter(mAdapter);
        headerView = new MemberTaocanHeaderView(this);
        // Clicking the header toggles header mode; both branches drop any grid choice, but only
        // turning header mode on passes -1 to the adapter's selection.
        headerView.getllView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jikaSelect) {
                    selectPos = -1;
                    jikaSelect = false;
                    headerView.getllView().setBackgroundResource(R.mipmap.member_bt_background1);//选择为透明
                } else {
                    selectPos = -1;
                    mAdapter.changeSelct(selectPos);
                    headerView.getllView().setBackgroundResource(R.mipmap.member_bt_background);//选择为点击
                    jikaSelect = true;
                }

            }
        });
        mAdapter.addHeaderView(headerView);
        View foot = View.inflate(this, R.layout.member_taocan_foot, null);
        Button bt_opening = foot.findViewById(R.id.bt_opening);
        bt_opening.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is sent before the fields are refreshed below, so it carries the
                // previous attempt's name and price (null and 0.0 on the first click).
                Map map = new HashMap<>();
                map.put("userid", SPUtils.getStringData("userId", ""));
                map.put("orderid", "1000011111");
                map.put("item", taocanName);
                map.put("amount", price);

                MobclickAgent.onEvent(MemberActivity.this, "__finish_payment", map);
                //选择会员套餐
                if (jikaSelect) {
                    if (tehuiData == null)
                        UIUtils.showToast("套餐数据有误");
                    else {
                        price = tehuiData.presentPrice;
                        days = tehuiData.days;
                        taocanName = tehuiData.mealName;
                        taocanId = tehuiData.id;
                        choosePayWay();
                    }
                } else {
                    // selectPos -1 means no grid plan was picked; the && keeps get(-1) from being
                    // reached.
                    if (selectPos != -1 && dataBeans.get(selectPos) != null) {
                        price = dataBeans.get(selectPos).presentPrice;
                        days = dataBeans.get(selectPos).days;
                        taocanId = dataBeans.get(selectPos).id;
                        taocanName = dataBeans.get(selectPos).mealName;
                        if (price <= 0)
                            UIUtils.showToast("套餐数据有误");
                        else
                            choosePayWay();
                    } else {
                        UIUtils.showToast("请选择套餐类型");
                    }

                }


            }
        });
        mAdapter.addFooterView(foot);
        // Picking a grid plan leaves header mode. The adapter gets the position plus one, as in
        // onResume and the dialog dismiss: picking the third plan gives selectPos 2 and
        // changeSelct(3).
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                jikaSelect = false;
                headerView.getllView().setBackgroundResource(R.mipmap.member_bt_background1);//选择为透明
                selectPos = position;
                mAdapter.changeSelct(position + 1);
            }
        });

    }

    @Override
    public void initListener() {

    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // On API 21 and later the layout is drawn under a transparent status bar; this runs here,
        // before the layout id is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        return R.layout.activity_member;
    }

    @Override
    public void initData() {
        super.initData();
        // The progress dialog stays up until getTaoCanSuc or onError closes it.
        dialog.show();
        mPresenter.getMemberTaocanList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the highlight from selectPos with the same plus-one shift, so no choice (-1)
        // becomes 0; the null check covers a call before the adapter exists.
        if (mAdapter != null)
            mAdapter.changeSelct(selectPos + 1);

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


    /**
     * 选择支付方式
     */
    private void choosePayWay() {
        // The local dialog is the pay dialog; inside the listener, MemberActivity.this.dialog
        // names the activity's progress dialog, which this local name would otherwise hide.
        PayDialog dialog = new PayDialog(this)
                .setData(price, 15);
        dialog.haveBalance(false).setListener(new PayDialog.OnPayClickListener() {
            @Override
            public void onPayClick(int type) {
                // Type 0 requests a WeChat order and type 1 an Alipay order, each with the plan
                // fields set by the footer click; other types do nothing.
                switch (type) {
                    case 0:
                        //微信支付
                        MemberActivity.this.dialog.show();
                        mPresenter.generationWXOrder(price, 2, SPUtils.getStringData("userId", ""), taocanId, days);
                        break;
                    case 1:
                        //支付宝支付
                        MemberActivity.this.dialog.show();
                        mPresenter.generationZFBOrder(price, 2, SPUtils.getStringData("userId", ""), taocanId, days);
                        break;
                }
            }
        }).show();
        // When the pay dialog is dismissed, the grid highlight is re-applied from selectPos.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (mAdapter != null)
                    mAdapter.changeSelct(selectPos + 1);
            }
        });
    }

    /**
     * Alipay order arrived: closes the progress dialog shown in choosePayWay and starts the SDK
     * payment with the returned order string.
     */
    @Override
    public void getOrderSuc(String orderData, String orderNo) {
        //支付宝
        dialog.close();
        zfbPay(orderData, orderNo);
    }

    /**
     * WeChat order arrived: the bean supplies the fields of the payment request.
     */
    @Override
    public void getOrderSuc(GenerationWxOrderBean.DataBean dataBean, String orderNo) {
        //微信支付
        dialog.close();
        weixinPay(dataBean, orderNo);


    }

    @Override
    public void getTaoCanSuc(List<MealBean.DataBean> list) {
        dialog.close();
        // A null or empty list only shows a toast, leaving header and grid unchanged.
        if (list == null || list.size() == 0) {
            UIUtils.showToast("暂无数据");
        } else {
            // With several flag-1 plans the last one wins; every other plan is appended to the
            // grid list in order.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).flag == 1) {
                    //特惠套餐
                    tehuiData = list.get(i);
                } else {
                    dataBeans.add(list.get(i));
                }
            }
            // The header is set even when no flag-1 plan came, in which case it receives null.
            setTehuiData(tehuiData);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void setTehuiData(MealBean.DataBean dataBean) {
        headerView.setDetail(dataBean);
    }


    /**
     * Held so a new payment and onDestroy can release the previous registration.
     */
    WeChatUtils weChatUtils;

    @Override
    public void onError() {
        dialog.close();
    }


    /**
     * mOrderNum is stored first so the success listener logs this order.
     */
    private void weixinPay(GenerationWxOrderBean.DataBean dataBean, String orderNo) {
        mOrderNum = orderNo;
        // Releases any earlier WeChat helper before creating a new one, so at most one is held
        // here.
        if (weChatUtils != null) weChatUtils.onDestory();
        weChatUtils = new WeChatUtils();
        final IWXAPI iwxapi = weChatUtils.regToWx(this, new WeChatUtils.OnResponseListener() {
            @Override
            public void onSuccess(String weChatPay) {
                // Success refreshes the user's data through the presenter and logs a pay-type
                // event and a finish-payment event with order, plan and price.
                UIUtils.showToast("支付成功");
                //获取用户
                mPresenter.getUserInfo();
                Map<String, Object> map = new HashMap<>();
                map.put("pay_type", "wx");
                map.put("price", price);
                MobclickAgent.onEventObject(MemberActivity.this, "paytype", map);

                Map map1 = new HashMap<>();
                map1.put("userid", SPUtils.getStringData("userId", ""));
                map1.put("orderid", mOrderNum);
                map1.put("item", taocanName);
                map1.put("amount", price);

                MobclickAgent.onEvent(MemberActivity.this, "__finish_payment", map1);
            }

            @Override
            public void onCancel() {
                UIUtils.showToast("用户已取消操作");

            }

            @Override
            public void onFail(String error) {
                UIUtils.showToast("支付失败");

            }
        });
        // Without the WeChat app no request is sent; the progress dialog was already closed by
        // getOrderSuc.
        if (!iwxapi.isWXAppInstalled()) {
            UIUtils.showToast("没有安装微信，请先安装微信");
            return;
        }
        PayReq request = new PayReq();
        request.appId = dataBean.appid;
        request.partnerId = dataBean.partnerid;
        request.prepayId = dataBean.prepayid;
        request.packageValue = dataBean.packageX;
        request.nonceStr = dataBean.noncestr;
        // The numeric timestamp is turned into a string, the type the request field holds.
        request.timeStamp = dataBean.timestamp + "";
        request.sign = dataBean.sign;
        iwxapi.sendReq(request);
    }


    /**
     * Runs the Alipay payment on a new thread and passes the result map to mHandler, which handles
     * it on the main thread where the activity created it.
     */
    private void zfbPay(final String payInfo, String orderNo) {
        /**
         * 参考支付宝sdk官方文档获取支付信息
         */
        mOrderNum = orderNo;
        // Alipay's payV2 blocks until the user finishes, so it runs on a new thread, never the UI
        // thread.
        // 必须异步调用
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(MemberActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);

                // mHandler casts msg.obj back to the result map.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Tag set on Alipay result messages.
     */
    private int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Shows the memo from the result, refreshes the user and logs the same two events as
            // the WeChat success path, tagged zfb.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultinfo = payResult.getMemo();

            UIUtils.showToast(resultinfo);
            //获取用户
            mPresenter.getUserInfo();
            Map<String, Object> map = new HashMap<>();
            map.put("pay_type", "zfb");
            map.put("price", price);
            MobclickAgent.onEventObject(MemberActivity.this, "paytype", map);

            Map map1 = new HashMap<>();
            map1.put("userid", SPUtils.getStringData("userId", ""));
            map1.put("orderid", mOrderNum);
            map1.put("item", taocanName);
            map1.put("amount", price);

            MobclickAgent.onEvent(MemberActivity.this, "__finish_payment", map1);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the WeChat helper held for the last payment, if any.
        if (weChatUtils != null) weChatUtils.onDestory();
    }
}
