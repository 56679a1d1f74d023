/*
 * Stand-in for the AMap location SDK's listener (the positioning device is not served here).
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
