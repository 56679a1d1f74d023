/*
 * Loads images into ImageView widgets, mostly through Picasso's shared instance and once through
 * Glide, with a plain, rounded-corner or circular look. The String methods skip the request, or
 * show the default head image, when the address is null or empty. Most requests turn off Picasso's
 * memory cache reads and writes, and several also bypass the network cache, so each call fetches
 * the image again. The context argument feeds the transforms and the dp conversion; load never
 * uses it.
 */
package com.dortelor.weixun_android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.dortelor.weixun_android.R;

public class ImageUtils {

    /**
     * 普通图片加载
     * @param context
     * @param imgUrl
     * @param imgView
     */
    public static void load(Context context, String imgUrl, ImageView imgView) {
        // With a null or empty address nothing is loaded and the view keeps whatever it showed.
        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, so it halves bitmap
        // memory but drops transparency.
        if (imgUrl != null && !imgUrl.equals("")) {
            Picasso.get()
                    .load(imgUrl)
                    .config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .placeholder(R.drawable.bg_gary)
                    .into(imgView);
        }
    }

    /**
     * 列表图片加载
     * @param context
     * @param imgUrl
     * @param imgView
     */
    public static void loadListImage(Context context, String imgUrl, ImageView imgView) {
        if (imgUrl != null && !imgUrl.equals("")) {
            // The 250 dp size is turned into pixels by DensityUtils.dp2px, and centerCrop fills
            // that square and trims the overflow. Picasso runs resize and centerCrop before custom
            // transformations, so CircleConnerTransform works on the cropped square whatever the
            // call order.
            Picasso.get()
                    .load(imgUrl)
                    .transform(new CircleConnerTransform(context))
                    .resize(DensityUtils.dp2px(context,250),DensityUtils.dp2px(context,250))
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .placeholder(R.drawable.bg_gary)
                    .into(imgView);
        }
    }

    /**
     * 列表图片加载
     * @param context
     * @param imgUrl
     * @param imgView
     */
    public static void loadListImage(Context context, Uri imgUrl, ImageView imgView) {
        if (imgUrl != null && !imgUrl.equals("")) {
            // Same pipeline as the String overload, except that Picasso loads from a Uri such as a
            // content or file Uri.
            Picasso.get()
                    .load(imgUrl)
                    .transform(new CircleConnerTransform(context))
                    .resize(DensityUtils.dp2px(context,250),DensityUtils.dp2px(context,250))
                    .centerCrop()
                    .config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .placeholder(R.drawable.bg_gary)
                    .into(imgView);
        }
    }

    /**
     * 图标圆形裁剪图片加载
     * @param context
     * @param imgUrl
     * @param imgView
     */
    public static void loadRound(Context context, String imgUrl, ImageView imgView) {
        if (imgUrl != null && !imgUrl.equals("")) {
            // Only an error image is set here, so the view keeps its old image while the download
            // runs and shows the default head only if it fails.
            Picasso.get()
                    .load(imgUrl)
                    .transform(new CircleTransform(context))
                    .error(R.mipmap.user_head_default)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(imgView);
        } else {
            // With no address, the bundled default head is still drawn through CircleTransform, so
            // the empty case looks like a failed load.
            Picasso.get().load(R.mipmap.user_head_default)
                    .transform(new CircleTransform(context))
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(imgView);
        }
    }

    /**
     * 图标圆形裁剪图片加载
     * @param context
     * @param imgUrl
     * @param imgView
     */
    public static void loadRound(Context context, Uri imgUrl, ImageView imgView) {
        if (imgUrl != null && !imgUrl.equals("")) {
            // Unlike the String overload, this one also sets a placeholder, so the default head
            // shows while the Uri loads.
            Picasso.get()
                    .load(imgUrl)
                    .transform(new CircleTransform(context))
                    .error(R.mipmap.user_head_default)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .placeholder(R.mipmap.user_head_default)
                    .into(imgView);
        } else {
            Picasso.get().load(R.mipmap.user_head_default)
                    .transform(new CircleTransform(context))
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .placeholder(R.mipmap.user_head_default)
                    .into(imgView);
        }
    }

    /**
     * 图标圆角裁剪
     * @param context
     * @param imgUrl
     * @param imgView
     */
    public static void loadRoundConner(Context context, String imgUrl, ImageView imgView) {
        if (imgUrl != null && !imgUrl.equals("")) {
            // Neither placeholder nor error image is set, and the memory cache keeps Picasso's
            // default here; only the network cache is bypassed.
            Picasso.get()
                    .load(imgUrl)
                    .transform(new CircleConnerTransform(context))
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(imgView);
        }
    }

    /**
     * 加载头像
     * @param context
     * @param mobileUrl
     * @param imgViewIcon
     */
    public static void loadRoundHeadPic(Context context, String mobileUrl, ImageView imgViewIcon) {
        // Circle crop with no disk cache and no memory cache, so each call downloads the avatar
        // again; the default head is shown while loading and on error.
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.user_head_default)
                .fallback(R.mipmap.user_head_default)
                .error(R.mipmap.user_head_default)
                .skipMemoryCache(true);
        // Glide is not called for a null or empty address, so the view is left as it was.
        if (mobileUrl != null
                && !mobileUrl.equals("")){
            // Logs each avatar address at error level before the request.
            Log.e("头像", mobileUrl);
            Glide.with(context)
                    .load(mobileUrl)
                    .apply(options)
                    .into(imgViewIcon);
        }
    }


}
