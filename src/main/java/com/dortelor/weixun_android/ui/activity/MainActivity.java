/*
 * Main screen after login: a ViewPager of HomeFragment, WeiXunFragment and MyFragment, switched by
 * a bottom bar, together with location upload. initView builds the pager, lifts the bar above any
 * on-screen navigation keys and requests location permissions. permissonGranted then starts
 * LLUploadService, and onDestroy stops it. initData asks the presenter for user info and for the
 * "study" and "setting" addresses. A static mainActivity field exposes the instance, and
 * WeiXunFragment's address callback is passed on to HomeFragment.
 */
package com.dortelor.weixun_android.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.dortelor.weixun_android.Entity.HtmlAddressBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.adapter.MainTabAdapter;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.base.BaseFragment;
import com.dortelor.weixun_android.presenter.MainPresenter;
import com.dortelor.weixun_android.service.LLUploadService;
import com.dortelor.weixun_android.service.LocationService;
import com.dortelor.weixun_android.ui.fragment.HomeFragment;
import com.dortelor.weixun_android.ui.fragment.MyFragment;
import com.dortelor.weixun_android.ui.fragment.WeiXunFragment;
import com.dortelor.weixun_android.utils.LogUtil;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.ScreenUtils;
import com.dortelor.weixun_android.view.MainView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView, WeiXunFragment.sendAddress {


    private List<BaseFragment> mFragments;
    /**
     * Static handle to the instance that last ran initView, for code outside this class; cleared
     * when that instance is destroyed.
     */
    public static MainActivity mainActivity;


    @BindView(R.id.vp_content)
    ViewPager mVpContent;

    @BindView(R.id.bottom_bar)
    BottomBarLayout mBottomBarLayout;
    @BindView(R.id.home)
    BottomBarItem home;
    @BindView(R.id.location)
    BottomBarItem location;
    @BindView(R.id.my)
    BottomBarItem my;
    /**
     * Holds the result of ButterKnife.bind in initView; released in onDestroy.
     */
    Unbinder unbinder;
    private Intent uploadService;
    private MainTabAdapter mTabAdapter;
    private Intent serviceForegroundIntent;
    private AlarmReceiver alarmReceiver = new AlarmReceiver();

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }


    @Override
    protected int provideContentViewId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // On API 21 and up the window draws its own bar backgrounds, with a transparent status
            // bar and a translucent navigation bar; older versions use only the translucent-status
            // flag.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().setStatusBarColor(Color.TRANSPARENT);

        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return R.layout.activity_main1;
    }


    @Override
    public void initView() {
        super.initView();
        mainActivity = this;
        unbinder = ButterKnife.bind(this);

        // Raises the bottom bar by the navigation-bar height, because translucent navigation lets
        // content draw beneath the virtual keys.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBottomBarLayout.getLayoutParams();
        //虚拟导航键的兼容
        if (ScreenUtils.isNavigationBarShowing(this)) {
            //获取虚拟键高度
            layoutParams.bottomMargin = ScreenUtils.getNavHeight(this);
        }
        mBottomBarLayout.setLayoutParams(layoutParams);


        uploadService = new Intent(MainActivity.this, LLUploadService.class);
        registerReceiver(alarmReceiver, new IntentFilter("LOCATION_CLOCK"));


        // This order fixes the page indexes used by moveToPage (0 to 2) and by sendAddress, which
        // expects HomeFragment at index 0.
        mFragments = new ArrayList<>(3);

        mFragments.add(new HomeFragment());
        mFragments.add(new WeiXunFragment());
        mFragments.add(new MyFragment());
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(mTabAdapter);
        // The limit equals the page count, so all three fragments stay alive while switching tabs
        // and HomeFragment remains reachable from sendAddress.
        mVpContent.setOffscreenPageLimit(mFragments.size());

        mBottomBarLayout.setViewPager(mVpContent);

        mBottomBarLayout.setOnItemSelectedListener(new BottomBarLayout.OnItemSelectedListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition) {
                // Each tab selection reapplies the fullscreen-layout flags and the transparent
                // status bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    View decorView = getWindow().getDecorView();
                    int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    decorView.setSystemUiVisibility(option);
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }

            }
        });
        //申请定位权限
        requestPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        );

        getTestDeviceInfo(this);
    }


    /**
     * Returns a two-slot array holding the general device id at index 0 and the MAC at index 1. A
     * null context or an exception leaves unfilled slots null; for example, a failure in getMac
     * still returns the id in slot 0.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                String android_id = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[0] = android_id;
                String mac = DeviceConfig.getMac(context);
                deviceInfo[1] = mac;
                return deviceInfo;
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Whenever the screen returns to the front, stops the foreground service if one was
        // recorded.
        if (serviceForegroundIntent != null) {
            stopService(serviceForegroundIntent);
            serviceForegroundIntent = null;
        }
    }


    /**
     * Double-back exit. A back press shows a hint and records the time, and a second press within
     * 2000 ms finishes the activity: presses at t=0 and t=1500 exit, while at t=0 and t=2500 the
     * second press only shows the hint again.
     */
    private long mWaitTime = 2000;
    private long mTochTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                long mNowTime = System.currentTimeMillis();
                if ((mNowTime - mTochTime) >= mWaitTime) {
                    Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
                    mTochTime = mNowTime;
                } else {
                    finish();
                }
                // Returning true consumes the back key-down, so the superclass's handling is
                // skipped for it.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        super.initData();

        mPresenter.getUserInfo();
        mPresenter.getHelpWordAddress("study");
        mPresenter.getHelpWordAddress("setting");
    }

    @Override
    public void permissonGranted() {
        super.permissonGranted();
        //申请完定位权限，开启上传位置的后台服务
        startService(uploadService);
    }


    /*	接收定位闹钟广播	*/
    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("LOCATION_CLOCK")) {
                LogUtil.i("ggb", "--->>>   onReceive  LOCATION_CLOCK");
                context.startService(new Intent(context, LocationService.class));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A second unbind on the same Unbinder throws, so this must run once per bind.
        unbinder.unbind();
        unregisterReceiver(alarmReceiver);
        // Stops the upload service started in permissonGranted; stopping a service that never
        // started has no effect.
        stopService(uploadService);
        if (serviceForegroundIntent != null) {
            stopService(serviceForegroundIntent);
            serviceForegroundIntent = null;
        }
        if (mainActivity == this) mainActivity = null;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * 切换到指定页面
     */

    public void moveToPage(int id) {
        // Ignores ids outside the three pages, so moveToPage(3) does nothing.
        if (id < 0 || id > 2) return;

        mBottomBarLayout.setCurrentItem(id);
    }

    @Override
    public void sendAddress(String address) {
        // The cast depends on index 0 holding HomeFragment, as set up in initView.
        HomeFragment mFragment = (HomeFragment) mFragments.get(0);
        mFragment.setAddressText(address);
    }

    @Override
    public void onGetAddressSuc(HtmlAddressBean data, String type) {
        // Kept under its code ("study", "setting") for the screens that open it.
        if (!data.data.isEmpty())
            SPUtils.setStringData(type, data.data.get(0).url);
    }
}
