package com.dortelor.weixun_android.utils;

public class ToolsUtils {

    /**
     * Hides the middle four digits of an 11-digit number, 13812345678 → 138****5678; other
     * values are shown as they are.
     */
    public static String phoneNumEncryption(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
