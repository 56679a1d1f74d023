package com.dortelor.weixun_android.app;

import android.app.Application;
import android.content.Context;

import com.dortelor.weixun_android.utils.SPUtils;
import com.squareup.picasso.Picasso;

public class App extends Application {
    /**
     * Set at login when the server reports the Huawei build; kept in SP "isHuawwei".
     */
    public static boolean isHuawwei;
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        isHuawwei = SPUtils.getBooleanData("isHuawwei", false);
        // Picasso.get() takes its Context from here, not from a merged library manifest. A host
        // that makes the Application again in one process (the tests) finds it already set.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
        }
    }

    public static Context getContext() {
        return context;
    }
}
