/*
 * Declares one operation for recording a located point together with its time text.
 */
package com.dortelor.weixun_android.service.servicecode;

import com.amap.api.maps.model.LatLng;

public interface RecordService {
    //记录定位数据
    void recordSport(LatLng latLng, String time);
}
