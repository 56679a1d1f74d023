/*
 * Stand-in for the AMap map SDK's MyLocationStyle (the real SDK needs native libraries): the
 * stand-in map draws no location dot, so the style settings are accepted and not kept.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    public MyLocationStyle interval(long interval) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }
}
