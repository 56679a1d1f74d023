/*
 * Stand-in for the Umeng share SDK's entry point (a sign-in/share service, not served here).
 * It answers as a phone with no share client would: a sign-in request always ends in onError,
 * never in onComplete.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, 0, new IllegalStateException("No client for " + platform + " on this phone"));
    }
}
