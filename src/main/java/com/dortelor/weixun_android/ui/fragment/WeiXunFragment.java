/*
 * Shows an AMap map with the device's current address and opens the location-history screen from a
 * button. The first onCreateView inflates and binds the layout, sets up the map and asks for
 * location permissions. Later calls reuse that view. After a successful grant, permissonGranted
 * reads the shared permissonType field: 0 starts a location fix, 1 opens
 * MyHistoryLocationActivity. Each fix moves the camera, then the address text is shown and passed
 * to the host MainActivity. The lifecycle callbacks forward to map_view, and onDestroy tears down
 * the map, the bindings and the location client in that order.
 */
package com.dortelor.weixun_android.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.LogUtils;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseFragment;
import com.dortelor.weixun_android.base.BasePresenter;
import com.dortelor.weixun_android.ui.activity.MainActivity;
import com.dortelor.weixun_android.ui.activity.MyHistoryLocationActivity;
import com.dortelor.weixun_android.utils.DateUtils;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;

public class WeiXunFragment extends BaseFragment {

    /**
     * Request codes compared in onRequestPermissionsResult: 104 leads to startLocation, 105 to the
     * history screen.
     */
    private static final int ACCESS_COARSE_LOCATION = 104;
    private static final int CLICK_TO_GUIJI = 105;

    private Unbinder unbinder;
    /**
     * Chooses what a successful permission grant does. 0 is set on first view creation and starts
     * locating; 1 is set by the button and opens history. The grant arrives asynchronously, so
     * whichever value was assigned last at that moment decides.
     */
    private int permissonType;

    /**
     * Cached across onCreateView calls, so the layout, the bindings and the map are created only
     * once per fragment instance.
     */
    private View rootView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_address)
    TextView tv_address;

    /**
     * Created lazily and reused by showOpenGPSBottomDialog.
     */
    AlertDialog gpsDialog = null;

    /**
     * 选择地址监听
     */
    public interface sendAddress {
        void sendAddress(String address);
    }

    @BindView(R.id.map_view)
    MapView map_view;
    /**
     * 地图对象
     */
    AMap aMap;
    /**
     * 定位源
     */
    LocationSource.OnLocationChangedListener mListener;
    /**
     * 定位客户端
     */
    AMapLocationClient mLocationClient;
    /**
     * 定位参数
     */
    AMapLocationClientOption mLocationOption;

    /**
     * Runs for each result from mLocationClient. A null result is ignored, and a non-zero error
     * code is only logged. On success the camera moves first. The address parts are then appended
     * with no separators, so country, province, city, district, street, number and POI name become
     * one string. That string is shown in tv_address and handed to the host activity, which must
     * be a MainActivity or the cast throws ClassCastException.
     */
    private AMapLocationListener aMapLocationListener = location -> {
        if (null == location) {
            return;
        }
        //定位成功回调信息，设置相关消息
        if (location.getErrorCode() == 0) {
            LogUtils.d("纬度信息为" + location.getLatitude() + "\n经度信息为" + location.getLongitude());
            updateLocation(location);
            StringBuffer sb = new StringBuffer();
            sb.append(location.getCountry());
            sb.append(location.getProvince());
            sb.append(location.getCity());
            sb.append(location.getDistrict());
            sb.append(location.getStreet());
            sb.append(location.getStreetNum());
            sb.append(location.getPoiName());
            tv_address.setText(sb.toString());
            ((MainActivity) getActivity()).sendAddress(sb.toString());
        } else {
            //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
            Log.e("AmapErr", "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call does all setup. map_view.onCreate receives the saved state before
        // initView calls getMap.
        if (rootView == null) {
            rootView = inflater.inflate(provideContentViewId(), container, false);
            unbinder = ButterKnife.bind(this, rootView);
            map_view.onCreate(savedInstanceState);
            initView(rootView);
            initData();
            initListener();
            // Set before the request, so a grant on first display starts locating rather than
            // opening history.
            permissonType = 0;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {//申请后台权限和前台权限
                // On API 29 background location is requested along with coarse and fine (it does
                // not exist before, and from API 30 it can't be asked for with them); the
                // callback gets true only when every listed permission is granted.
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            if (granted) {
                                permissonGranted();
                            } else {
                                UIUtils.showToast("权限申请失败");
                            }
                        });
            } else {
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            if (granted) {
                                permissonGranted();
                            } else {
                                UIUtils.showToast("权限申请失败");
                            }
                        });
            }
        } else {
            // Later calls return the cached view. It may still be attached to its previous parent,
            // and a View with a parent cannot be added again, so it is detached first.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;

    }

    /**
     * Called only from a granted permission result. The branch taken depends on permissonType at
     * that moment.
     */
    private void permissonGranted() {
        if (permissonType == 0) {
            startLocation();
        } else {
            startActivity(new Intent(getActivity(), MyHistoryLocationActivity.class));
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.weixun_fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The fragment has no presenter, so null is returned.
        return null;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // The first map setup starts at zoom level 17, and updateLocation later animates to 18.
        if (aMap == null) {
            aMap = map_view.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }
        // The time is set once when the view is created and is not refreshed afterwards. The
        // address starts from the preference saved under "nowLocation", or empty text, until a fix
        // replaces it.
        tv_time.setText(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        tv_address.setText(SPUtils.getStringData("nowLocation", ""));
    }

    @OnClick({R.id.bt_guiji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_guiji:
                // Marks that this grant should open history instead of locating. The permission
                // set requested depends on the API level, exactly as in onCreateView.
                permissonType = 1;
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {//申请后台权限和前台权限
                    rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(granted -> {
                                if (granted) {
                                    permissonGranted();
                                } else {
                                    UIUtils.showToast("权限申请失败");
                                }
                            });
                } else {
                    rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            .subscribe(granted -> {
                                if (granted) {
                                    permissonGranted();
                                } else {
                                    UIUtils.showToast("权限申请失败");
                                }
                            });
                }

                break;
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Configures the blue-dot style and enables the my-location layer on each call, then
        // starts the client or restarts it.
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // 20 * 1000 = 20000 ms between blue-dot updates.
        myLocationStyle.interval(20 * 1000);
        myLocationStyle.myLocationType(6);
        myLocationStyle.strokeColor(Color.argb(100, 149, 240, 240));//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 149, 240, 240));//设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomPosition(1);// 设置缩放按钮的位置
        aMap.setMyLocationEnabled(true);
        //初始化定位
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位是否以GPS为主
            mLocationOption.setGpsFirst(false);
            //设置网络请求超时时间，单位：毫秒
            mLocationOption.setHttpTimeOut(30000);
            //设置是否为单次定位模式
            mLocationOption.setOnceLocation(true);

            // 设置定位间隔，单位：毫秒
            mLocationOption.setInterval(20 * 1000);

            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //是否强制刷新WIFI，为true时每次定位都使用最新的WiFi列表
            mLocationOption.setOnceLocationLatest(false);
            //定位协议使用HTTP
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
            //设置是否使用设备传感器
            mLocationOption.setSensorEnable(false);
            //设置是否开启wifi扫描，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
            mLocationOption.setWifiScan(true);
            //设置是否开启定位缓存机制
            mLocationOption.setLocationCacheEnable(true);
            //设置获取地址描述时采用的语言
            mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //设置定位回调监听
            mLocationClient.setLocationListener(aMapLocationListener);
            //启动定位
            mLocationClient.startLocation();
        } else {
            // The option and listener set on the first call stay in place, so only a restart is
            // needed.
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Location starts only when the first result is granted. An empty result array, as for a
        // cancelled request, does nothing. The history code opens the screen whatever the results
        // are.
        if (requestCode == ACCESS_COARSE_LOCATION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //权限通过，可执行
                startLocation();
            }
        } else if (requestCode == CLICK_TO_GUIJI) {
            startActivity(new Intent(getActivity(), MyHistoryLocationActivity.class));
        }
    }

    /**
     * 引导进入开启GPS权限
     */
    private void showOpenGPSBottomDialog() {
        // The dialog object is reused, but a fresh layout and OK listener are set on each call.
        // The isShowing check keeps an already visible dialog from being shown twice.
        if (gpsDialog == null) {
            gpsDialog = new AlertDialog.Builder(getActivity()).create();
        }
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.open_gps, null);
        gpsDialog.setView(view);
        TextView ok = view.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开手机设置界面，点亮GPS
                Intent i = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(i);
                gpsDialog.dismiss();
            }
        });
        if (!gpsDialog.isShowing()) {
            gpsDialog.show();
        }
    }

    /**
     * 定位成功后回调函数
     */
    private void updateLocation(AMapLocation aMapLocation) {
        // When mListener is null the blue-dot push is skipped and only the camera moves.
        if (mListener != null) {
            mListener.onLocationChanged(aMapLocation); // 显示系统小蓝点
        }
        //第一个参数为当前经纬度，第二个参数是zoom，地图放大级别
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude()), 18));
    }

    //--------------------生命周期 start
    @Override
    public void onResume() {
        super.onResume();
        //重新绘制加载地图
        map_view.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //暂停地图
        map_view.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图当前的状态
        map_view.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // map_view must be destroyed before unbind, because unbind sets map_view to null.
        if (map_view != null) {
            map_view.onDestroy();
        }
        // Calling this a second time throws IllegalStateException.
        unbinder.unbind();
        mListener = null;
        //销毁定位客户端，同时销毁本地定位服务。
        if (mLocationClient != null) {
            // The client is stopped before it is destroyed. Setting it to null means a later
            // startLocation would build and configure a new one.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }
    //--------------------生命周期 end
}
