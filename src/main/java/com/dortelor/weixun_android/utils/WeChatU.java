package com.dortelor.weixun_android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;

import com.dortelor.weixun_android.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Serializable;

/**
 * Shares web links to WeChat. The screen that receives WeChat's answer sends it as the broadcast
 * "action_wx_share_response" with a Response under "result"; register() listens for it and
 * hands it to the listener.
 */
public class WeChatU {
    public static final String APP_ID = "WX_APP_ID_PLACEHOLDER";

    private final Context context;
    private final IWXAPI api;
    private OnResponseListener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Response response = (Response) intent.getSerializableExtra("result");
            if (response.errCode == BaseResp.ErrCode.ERR_OK) {
                listener.onSuccess(response.errStr);
            } else if (response.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                listener.onCancel();
            } else {
                listener.onFail(response.errStr);
            }
        }
    };

    public WeChatU(Context context) {
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
    }

    public static boolean isWXAppInstalledAndSupported(Context context) {
        return WXAPIFactory.createWXAPI(context, APP_ID, true).isWXAppInstalled();
    }

    public void register() {
        api.registerApp(APP_ID);
        context.registerReceiver(receiver, new IntentFilter("action_wx_share_response"));
    }

    public void unregister() {
        context.unregisterReceiver(receiver);
    }

    public void setListener(OnResponseListener listener) {
        this.listener = listener;
    }

    /**
     * @param scene SendMessageToWX.Req.WXSceneSession for a chat, WXSceneTimeline for Moments
     */
    public void shareUrl(int scene, Context context, String url, String title, String desc) {
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = desc;
        msg.setThumbImage(BitmapFactory.decodeResource(context.getResources(), R.mipmap.main_logo64));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // sendReq answers false when WeChat can't take the request, e.g. when it is not installed.
        if (!api.sendReq(req)) {
            listener.onFail("没有安装微信");
        }
    }

    public interface OnResponseListener {
        void onSuccess(String msg);

        void onCancel();

        void onFail(String msg);
    }

    /**
     * The part of WeChat's BaseResp that travels in the broadcast.
     */
    public static class Response implements Serializable {
        public int errCode;
        public String errStr;

        public Response(BaseResp resp) {
            errCode = resp.errCode;
            errStr = resp.errStr;
        }
    }
}
