/*
 * Stand-in for the Umeng share SDK's image content (a sign-in/share service, not served here).
 * Nothing is ever shared, so the image is not kept.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, Bitmap bitmap) {
    }
}
