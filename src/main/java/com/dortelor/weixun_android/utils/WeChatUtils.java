package com.dortelor.weixun_android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay. WXPayEntryActivity turns WeChat's pay answer into the broadcast "user.wx.Pay_suc",
 * "user.wx.Pay_cancle" or "user.wx.Pay_fai", which regToWx listens for until onDestory.
 */
public class WeChatUtils {
    private Context context;
    private OnResponseListener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "user.wx.Pay_suc":
                    listener.onSuccess(intent.getAction());
                    break;
                case "user.wx.Pay_cancle":
                    listener.onCancel();
                    break;
                default:
                    listener.onFail(intent.getAction());
                    break;
            }
        }
    };

    public IWXAPI regToWx(Context context, OnResponseListener listener) {
        this.context = context;
        this.listener = listener;
        IWXAPI api = WXAPIFactory.createWXAPI(context, WeChatU.APP_ID, true);
        api.registerApp(WeChatU.APP_ID);
        IntentFilter filter = new IntentFilter("user.wx.Pay_suc");
        filter.addAction("user.wx.Pay_cancle");
        filter.addAction("user.wx.Pay_fai");
        context.registerReceiver(receiver, filter);
        return api;
    }

    public void onDestory() {
        context.unregisterReceiver(receiver);
    }

    public interface OnResponseListener {
        void onSuccess(String msg);

        void onCancel();

        void onFail(String error);
    }
}
