/*
 * Shows one user's location track on an AMap map for a chosen time window, and can slide a marker
 * along that track. On start, initData fills both time labels with the last hour and asks the
 * presenter for points. onGetLocationSuc turns the returned beans into latLngs, draws the polyline
 * and the start and end markers, and starts playback only for a query made from picked times. The
 * isChooseTime flag ties the picker, the track button and the result callback together. The picker
 * sets it, the button reads it to choose between re-querying and toggling playback, and a picked
 * query that returns points clears it. Separately, a single device location fix moves the camera
 * to the phone's own position.
 */
package com.dortelor.weixun_android.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.LogUtils;
import com.dortelor.weixun_android.Entity.UserLocationHistoryBean;
import com.dortelor.weixun_android.R;
import com.dortelor.weixun_android.base.BaseActivity;
import com.dortelor.weixun_android.presenter.MyLocationPresenter;
import com.dortelor.weixun_android.utils.DateUtils;
import com.dortelor.weixun_android.utils.SPUtils;
import com.dortelor.weixun_android.utils.UIUtils;
import com.dortelor.weixun_android.view.MyLocationView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 历史轨迹的页面
 */
public class MyHistoryLocationActivity extends BaseActivity<MyLocationPresenter> implements View.OnClickListener, MyLocationView {


    //开始时间
    @BindView(R.id.tv_time_start)
    TextView tv_time_start;
    //结束时间
    @BindView(R.id.tv_time_end)
    TextView tv_time_end;
    //地图控件
    @BindView(R.id.map_view)
    MapView map_view;
    //地图类
    private AMap aMap;
    //是否选择了时间
    private boolean isChooseTime;
    //查询轨迹的用户id
    private String userId;

    /**
     * One picker serves both labels; timeDialogType, set by onClick before show, tells its
     * callback which label gets the picked time.
     */
    TimePickerView pvTime;
    //选择时间的类型：1开始时间 2结束时间
    private int timeDialogType=1;

    //移动点控制
    private SmoothMoveMarker smoothMarker;
    //动画的状态
    private boolean isMove;
    //轨迹点数据
    private List<LatLng> latLngs;

    /**
     * Shown when a query returns no points or when moveTarget has fewer than two points; its
     * positive button leads to the tutorial page.
     */
    private AlertDialog msgDialog;

    @Override
    public void initView() {
        //地图
        map_view.onCreate(getSavedInstanceState());
        // map_view.onCreate must run before getMap. The null guard applies the starting zoom of 17
        // only when aMap is first obtained.
        if (aMap == null) {
            aMap = map_view.getMap();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(17));
        }
        // startLocation and the SmoothMoveMarker both use aMap, so they must come after it is set.
        startLocation();
        // A single SmoothMoveMarker is reused for every playback: moveTarget gives it new points
        // and stopMove removes its marker.
        smoothMarker=new SmoothMoveMarker(aMap);
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.mipmap.move_point));
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("提示")                      //标题
                .setMessage("该时间段内未查询到有效数据")    //正文
                .setPositiveButton("查看教程", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        //关闭对话框并打开教程页
                        msgDialog.dismiss();
                        toHelpPage();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                //什么也不做，仅仅执行一个关闭对话框的操作
                msgDialog.dismiss();
            }
        });
        msgDialog=builder.create();
        initTimeView();
    }
    private void initTimeView(){
        //控制时间弹出框
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Calendar months are zero-based, so 0 here is January and 11 below is December; the
        // picker opens at the current time within this range.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2013,0,23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2029,11,28);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Marks the labels as holding user-picked text, which makes the track button run a
                // new query instead of toggling playback.
                isChooseTime=true;
                if (timeDialogType==1){
                    tv_time_start.setText(getTimes(date));
                }else{
                    tv_time_end.setText(getTimes(date));
                }
            }
        })
                /*年月日时分秒 的显示与否*/
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年","月","日","时","分","")
                .isCenterLabel(true)
                .setDividerColor(Color.DKGRAY)
                .setContentSize(16)
                .setDate(selectedDate)
                .setRangDate(startDate,endDate)
                .setDecorView(null)
                .build();
    }
    private String getTimes(Date date) {
        // Uses the same pattern that initData and onClick hand to DateUtils, so picked text parses
        // back the same way as the default labels.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }
    @Override
    protected MyLocationPresenter createPresenter() {
        return new MyLocationPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        // From API 21 the content is laid out under a transparent status bar; on older versions
        // only the layout id is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        return R.layout.activity_history_location;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwards the bundle so MapView can store its own state.
        map_view.onSaveInstanceState(outState);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        super.initData();
        userId = getIntent().getStringExtra("userId");
        // The intent extra wins; a missing or empty extra falls back to the stored "userId" value,
        // and the default "" if none is stored.
        if (userId == null||userId.equals(""))
            this.userId = SPUtils.getStringData("userId", "");
        //1个小时的时间
        long startTime=System.currentTimeMillis()-3600000;
        // The start is 3,600,000 ms (60 × 60 × 1000, one hour) before now. These default labels do
        // not set isChooseTime, so pressing the track button right after loading toggles playback
        // of this result instead of re-querying.
        long endTime =System.currentTimeMillis();
        String startTimeStr= DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss",startTime);
        String endTimeStr= DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss", endTime);
        tv_time_start.setText(startTimeStr);
        tv_time_end.setText(endTimeStr);
        // This first result reaches onGetLocationSuc with isChooseTime false, so the track is
        // drawn but not played.
        mPresenter.getLocationList(userId, startTimeStr,endTimeStr);

    }
    /**
     * Created once, on first need, and reused by showOpenGPSBottomDialog.
     */
    AlertDialog gpsdialog = null;

    /**
     * 显示底部的GPS开启Dialog
     */
    private void showOpenGPSBottomDialog() {
        if (gpsdialog == null) {
            gpsdialog = new AlertDialog.Builder(this).create();
        }
        // The layout is inflated again on every call and replaces the dialog's content. Its ok
        // button opens the system location settings and then closes the dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.open_gps, null);
        gpsdialog.setView(view);
        view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                gpsdialog.dismiss();
            }
        });

        // Avoids calling show on a dialog that is already visible.
        if (!gpsdialog.isShowing()) {
            gpsdialog.show();
        }
    }

    /**
     * 修改地图定位中心点
     */
    private void updateLocation(AMapLocation amapLocation) {
        // Passes the fix to the map's location source listener only when one has been set.
        if (mListener != null) {
            mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
        }
        // Centers on the fix at zoom 18, closer than the starting zoom of 17.
        aMap.animateCamera(CameraUpdateFactory
                .newLatLngZoom(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 18));
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView must get the activity's resume and pause calls to start and stop its own
        // drawing.
        map_view.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        map_view.onPause();
    }

    // 声明mListener对象，定位监听器
    private LocationSource.OnLocationChangedListener mListener;
    //声明AMapLocationClient类对象
    private AMapLocationClient mLocationClient;
    //声明mLocationOption对象
    private AMapLocationClientOption mLocationOption;
    /**
     * Sets the blue-dot style and asks for a single high-accuracy fix. Because of the null check,
     * the client is created and started only once, however often this runs.
     */
    private void startLocation() {
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(20*1000);//设置连续定位模式下的定位间隔，单位为毫秒。
        myLocationStyle.myLocationType(6);// 定位蓝点的展示模式
        myLocationStyle.strokeColor(Color.argb(100, 149, 240, 240));
        myLocationStyle.radiusFillColor(Color.argb(100, 149, 240, 240));
        aMap.setMyLocationStyle(myLocationStyle);

        /**
         * 设置缩放按钮的位置
         */
        aMap.getUiSettings().setZoomPosition(1);
        // Turns on the map's my-location layer, drawn with the style set above.
        aMap.setMyLocationEnabled(true);

        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(this);

            mLocationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置是否优先使用GPS
            mLocationOption.setGpsFirst(false);
            // 设置网络请求超时时间
            mLocationOption.setHttpTimeOut(30000);
            // 设置定位间隔,单位毫秒
            mLocationOption.setInterval(20000);
            // 设置是否返回逆地理地址信息
            mLocationOption.setNeedAddress(false);
            // 设置是否单次定位
            mLocationOption.setOnceLocation(true);
            // 设置是否等待设备wifi刷新
            mLocationOption.setOnceLocationLatest(false);
            // 设置定位请求使用的网络协议
            AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
            //设置是否使用传感器
            mLocationOption.setSensorEnable(false);
            //设置是否开启wifi扫描
            mLocationOption.setWifiScan(true);
            // 设置是否开启定位缓存机制
            mLocationOption.setLocationCacheEnable(true);
            mLocationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.ZH);

            // 给定位客户端设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            // 设置定位监听
            mLocationClient.setLocationListener(aMapLocationListener);
            // 启动定位，开始定位
            mLocationClient.startLocation();
        }
    }

    /**
     * A null location is ignored. Error code 0 counts as success and recenters the map; any other
     * code is only logged with its message.
     */
    private AMapLocationListener aMapLocationListener = location -> {
        if (null == location) {
            return;
        } else {
            if (location.getErrorCode() == 0) {
                LogUtils.d("纬度信息为" + location.getLatitude() + "\n经度信息为" + location.getLongitude());
                updateLocation(location);
            } else {
                Log.e("AmapErr", "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
            }
        }
    };

    @OnClick({R.id.tv_time_start,R.id.tv_time_end,R.id.bt_guiji})
    @Override
    public void onClick(View v) {

        // The two labels only set timeDialogType and open the picker. The track button re-queries
        // when times were picked, and otherwise toggles playback of the current track.
        switch (v.getId()) {
            case R.id.tv_time_start:
                timeDialogType=1;
                showTimePickDialog();
                break;
            case R.id.tv_time_end:
                timeDialogType=2;
                showTimePickDialog();
                break;
            case R.id.bt_guiji:
                if (isChooseTime){
                    String startStr= tv_time_start.getText().toString();
                    // The interval is limited to 24 by the dateDiff result; a value of 24 or more
                    // shows the toast and stops here without a query.
                    String endStr= tv_time_end.getText().toString();
                    //计算两个时间差
                    long h= DateUtils.dateDiff(startStr, endStr,"yyyy-MM-dd HH:mm:ss");
                    //查询小于24小时的数据
                    if (h>=24){
                        UIUtils.showToast("轨迹查询间隔必须在24小时内");
                        return;
                    }
                    // A running playback is stopped and its marker removed before the map is
                    // cleared.
                    if (isMove){
                        isMove=false;
                        stopMove();
                    }
                    // The dialog from the base class stays up until onGetLocationSuc closes it.
                    dialog.show();
                    // Removes the previous polyline and markers so that the new result is drawn on
                    // an empty map.
                    aMap.clear(true);
                    mPresenter.getLocationList(userId,startStr,endStr);
                }else{
                    // With no new times picked, each press alternates between stopping and
                    // restarting playback; isMove tracks which one comes next.
                    if (isMove){
                        isMove=false;
                        stopMove();
                    }else{
                        isMove=true;
                        moveTarget();
                    }
                }
                break;
        }
    }
    private void showTimePickDialog(){
        //时间选择器
        pvTime.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // msgDialog is dismissed only when it is showing.
        if (msgDialog.isShowing()){
            msgDialog.dismiss();
            msgDialog=null;
        }
        if (map_view != null)
            map_view.onDestroy();
        if (null != mListener) {
            mListener = null;
        }
        // The location client is stopped before it is destroyed, and the field is then nulled.
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onGetLocationSuc(List<UserLocationHistoryBean.DataBean> dataBeans) {
        // Closes the loading dialog whatever the result.
        dialog.close();
        if (dataBeans!=null && dataBeans.size()!=0){
            //轨迹点
            latLngs = new ArrayList<>();
            for (int i = 0; i < dataBeans.size(); i++) {
                latLngs.add(new LatLng(Double.parseDouble(dataBeans.get(i).latitude), Double.parseDouble(dataBeans.get(i).longitude)));
            }
            //画出轨迹
            drawLocation();
            //画出轨迹起始点 和结束点的marker
            drawMarkPoint();
            // Only a query from picked times plays automatically. Clearing the flag here makes the
            // next button press toggle playback instead of re-querying.
            if (isChooseTime){
                isChooseTime=false;
                isMove=true;
                moveTarget();
            }
        }else{
            // Both a null and an empty result end up here.
            msgDialog.show();
        }
    }

    /**
     * The start marker goes on index 0 and the end marker on the last index; with a single point
     * both sit on the same spot.
     */
    private void drawMarkPoint(){
        MarkerOptions markerOptionsStart = new MarkerOptions();
        //图标
        markerOptionsStart.position(latLngs.get(0));
        markerOptionsStart.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.location_start)));
        aMap.addMarker(markerOptionsStart);

        MarkerOptions markerOptionsEnd = new MarkerOptions();
        markerOptionsEnd.position(latLngs.get(latLngs.size()-1));
        markerOptionsEnd.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.location_end)));
        aMap.addMarker(markerOptionsEnd);
    }
    private Polyline polyline;
    /**
     * Keeps the drawn line in polyline, made from every point in order, 10 wide and opaque teal.
     */
    private void drawLocation() {
         polyline = aMap.addPolyline(new PolylineOptions().
                addAll(latLngs).width(10).color(Color.argb(255, 90, 201, 208)));
    }
    //移动的marker
    private void moveTarget(){
        // null means no result has arrived yet. An empty list or a single point shows msgDialog,
        // because a slide needs at least two points.
        if (latLngs==null){
            UIUtils.showToast("正在获取数据");
            return;
        }
        if (latLngs.size()==0){
            msgDialog.show();
            return;
        }
        if (latLngs.size()<2){
            msgDialog.show();
            return;
        }
        // The bounds take in every point of the track, in whatever direction it runs.
        LatLngBounds.Builder boundsBuilder=LatLngBounds.builder();
        for (LatLng point : latLngs) boundsBuilder.include(point);
        LatLngBounds latLngBounds=boundsBuilder.build();
        // Fits every point on screen with a padding of 50.
        aMap.animateCamera(CameraUpdateFactory
                .newLatLngBounds(latLngBounds,50));
        //设置初始点
        LatLng latLng=latLngs.get(0);
        //查找离初始点最近的轨迹点
        Pair<Integer,LatLng> pair= SpatialRelationUtil.calShortestDistancePoint(latLngs, latLng);
        latLngs.set(pair.first,latLng);
        // subList returns a view backed by latLngs, not a separate copy.
        List<LatLng> pointsToSplice = latLngs.subList(pair.first, latLngs.size());
        smoothMarker.setPoints(pointsToSplice);
        //设置滑动的总时间
        smoothMarker.setTotalDuration(40);
        //开始滑动
        smoothMarker.startSmoothMove();
    }
    /**
     * Stops the slide and takes its marker off the map.
     */
    private void stopMove(){
        smoothMarker.stopMove();
        smoothMarker.removeMarker();
    }

    private void toHelpPage(){
        // Opens the web page titled "教程" with the URL stored under "study", or an empty string if
        // none is stored.
        Intent intent = new Intent(this, ShareNewsWebActivity.class);
        intent.putExtra("webTitle", "教程");
        intent.putExtra("adurl", SPUtils.getStringData("study", ""));
        startActivity(intent);
    }
}
