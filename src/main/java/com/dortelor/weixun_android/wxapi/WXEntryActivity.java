/*
 * Inherits all behaviour from WXCallbackActivity without adding any members.
 */
package com.dortelor.weixun_android.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
