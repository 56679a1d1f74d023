/*
 * Stand-in for the Umeng share SDK's WeChat callback screen (a sign-in/share service, not served
 * here): a plain Activity, since no WeChat answer ever reaches it.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
