/*
 * Stand-in for the Umeng share SDK's platform list (a sign-in/share service, not served here):
 * only the two WeChat targets the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
