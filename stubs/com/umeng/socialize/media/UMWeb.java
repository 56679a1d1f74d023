/*
 * Stand-in for the Umeng share SDK's web-link content (a sign-in/share service, not served here).
 * Nothing is ever shared, so the content is not kept.
 */
package com.umeng.socialize.media;

public class UMWeb {

    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setDescription(String description) {
    }
}
