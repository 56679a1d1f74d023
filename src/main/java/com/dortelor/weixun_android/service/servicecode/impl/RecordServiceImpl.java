/*
 * Records a location by writing its latitude, longitude and time to the info log, and stores
 * nothing.
 */
package com.dortelor.weixun_android.service.servicecode.impl;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.dortelor.weixun_android.service.servicecode.RecordService;
import com.dortelor.weixun_android.utils.LogUtil;

public class RecordServiceImpl implements RecordService {

    private Context mContext;

    public RecordServiceImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void recordSport(LatLng latLng, String time) {
        // latLng must be non-null, because its fields are read directly to build the log message.
        LogUtil.i("保存定位数据 = " + latLng.latitude + ":" + latLng.longitude + "   " + time);
    }
}
