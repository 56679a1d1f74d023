package com.dortelor.weixun_android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.LatLng;
import com.dortelor.weixun_android.service.servicecode.RecordService;
import com.dortelor.weixun_android.service.servicecode.impl.RecordServiceImpl;
import com.dortelor.weixun_android.utils.DateUtils;

/**
 * Started by the location alarm: takes one fix, records it and stops.
 */
public class LocationService extends Service {
    private AMapLocationClient mLocationClient;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RecordService recordService = new RecordServiceImpl(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(location -> {
            if (location != null && location.getErrorCode() == 0) {
                recordService.recordSport(new LatLng(location.getLatitude(), location.getLongitude()),
                        DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            }
            stopSelf();
        });
        mLocationClient.startLocation();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
