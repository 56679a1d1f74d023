/*
 * Stand-in for the AMap map SDK's UiSettings (the real SDK needs native libraries): the stand-in
 * map draws no controls, so the setting is accepted and not kept.
 */
package com.amap.api.maps;

public class UiSettings {

    public void setZoomPosition(int position) {
    }
}
