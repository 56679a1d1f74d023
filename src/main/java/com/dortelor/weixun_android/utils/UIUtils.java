package com.dortelor.weixun_android.utils;

import android.widget.Toast;

import com.dortelor.weixun_android.app.App;

public class UIUtils {

    public static void showToast(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
