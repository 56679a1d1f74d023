/*
 * Static helpers converting between Bitmaps, plain strings and Base64 text with
 * android.util.Base64. Most failures are caught and turned into null or an empty string.
 */
package com.dortelor.weixun_android.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * base64和图片转换
 */
public class Base64Utils {
    /**
     * base64转为bitmap
     *
     * @param base64Data
     * @return 解码失败时返回null
     */
    public static Bitmap stringtoBitmap(String base64Data) {
        Bitmap bitmap = null;
        try {
            // Malformed Base64 throws IllegalArgumentException, which is caught here, so null is
            // returned. decodeByteArray also returns null when the bytes aren't an image.
            byte[] data = Base64.decode(base64Data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 将照片Bitmap转换为Base64字符
     *
     * @param bitMap
     * @param flag   压缩质量(0~100)
     * @return bitmap为null或转换失败时返回空字符串
     */
    public static String photoToBase64(Bitmap bitMap, int flag) {
        ByteArrayOutputStream bos = null;
        // Quality is clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        if (flag > 100) flag = 100;
        if (flag < 0) flag = 0;
        if (bitMap != null) {
            try {
                bos = new ByteArrayOutputStream();
                bitMap.compress(Bitmap.CompressFormat.JPEG, flag, bos);
                bos.flush();
                bos.close();
                byte[] bitmapByte = bos.toByteArray();
                // DEFAULT inserts line breaks into long output, unlike the NO_WRAP used by
                // getBase64.
                return Base64.encodeToString(bitmapByte, Base64.DEFAULT);
            } catch (Exception e) {
                return "";
            } finally {
                // This runs even after the returns above. Closing a ByteArrayOutputStream again
                // has no effect.
                if (bos != null) {
                    try {
                        bos.flush();
                        bos.close();
                    } catch (Exception e) {
                        // 忽略关闭异常
                    }
                }
            }
        }
        return "";
    }

    /**
     * Base64编码
     *
     * @param strs
     * @return
     */
    public static String getBase64(String strs) {
        if (strs != null) {
            String newstr = "";
            try {
                // NO_WRAP keeps the output on one line, so "abc" gives "YWJj". A null input falls
                // through to "".
                newstr = new String(Base64.encode(strs.getBytes("utf-8"), Base64.NO_WRAP), "utf-8");
                return newstr;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Base64解码
     *
     * @param strs
     * @return
     */
    public static String getFromBase64(String strs) {
        if (strs != null) {
            String newstr = "";
            try {
                // Decoded bytes are read as UTF-8. Malformed input throws
                // IllegalArgumentException, which is not caught here and reaches the caller.
                newstr = new String(Base64.decode(strs, Base64.NO_WRAP), "utf-8");
                return newstr;
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
