/*
 * Turns WeChat SDK pay responses into local broadcasts. Both onCreate and onNewIntent pass the
 * launching intent to the IWXAPI, which then calls onReq or onResp on this activity. onResp picks
 * a broadcast action from the pay error code and then finishes the activity.
 */
package com.dortelor.weixun_android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{

    private IWXAPI api;

    private String out_trade_no;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

    	api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent returning this newer intent instead of the original launch intent.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		//类型5为微信支付回调
		if(resp.getType()==ConstantsAPI.COMMAND_PAY_BY_WX){
			Intent mIntent=new Intent();
			// Limits the broadcast to receivers in this app's own package.
			mIntent.setPackage(getPackageName());
			if (resp.errCode==BaseResp.ErrCode.ERR_OK){
				//支付成功
				mIntent.setAction("user.wx.Pay_suc");
			} else if (resp.errCode==BaseResp.ErrCode.ERR_USER_CANCEL){
				//支付取消
				mIntent.setAction("user.wx.Pay_cancle");
			} else {
				//支付失败
				mIntent.setAction("user.wx.Pay_fai");
			}
			sendBroadcast(mIntent);

		}
		// Runs for any response type, so responses that are not pay results also close the
		// activity.
		finish();
	}
}
