package com.dortelor.weixun_android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.dortelor.weixun_android.api.ApiRetrofit;
import com.dortelor.weixun_android.utils.GsonUtil;
import com.dortelor.weixun_android.utils.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 上传经纬度信息: while it runs, every location fix is sent to the server with its address, so
 * the people who care for this user see where they are; the last address is kept as
 * "nowLocation" for the map page.
 */
public class LLUploadService extends Service {
    private AMapLocationClient mLocationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setInterval(60 * 1000);
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this::upload);
        mLocationClient.startLocation();
    }

    private void upload(AMapLocation location) {
        if (location == null || location.getErrorCode() != 0) {
            return;
        }
        String address = location.getCountry() + location.getProvince() + location.getCity()
                + location.getDistrict() + location.getStreet() + location.getStreetNum()
                + location.getPoiName();
        SPUtils.setStringData("nowLocation", address);
        Map<String, String> map = new HashMap<>();
        map.put("userId", SPUtils.getStringData("userId", ""));
        map.put("longitude", location.getLongitude() + "");
        map.put("latitude", location.getLatitude() + "");
        map.put("address", address);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GsonUtil.GsonString(map));
        ApiRetrofit.getApiService().uploadLLInfo(SPUtils.getAccToken(), body)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        responseBody.close();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
