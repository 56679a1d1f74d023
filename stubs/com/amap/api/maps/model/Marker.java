/*
 * Stand-in for the AMap map SDK's Marker (the real SDK needs native libraries): a marker the
 * stand-in map keeps, with its position and image.
 */
package com.amap.api.maps.model;

import android.graphics.Bitmap;

import java.util.List;

public class Marker {

    private final List<Marker> markers;
    private final Bitmap icon;
    private LatLng position;

    /**
     * Made by the map, which passes the list that holds its markers.
     */
    public Marker(List<Marker> markers, LatLng position, Bitmap icon) {
        this.markers = markers;
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void remove() {
        markers.remove(this);
    }
}
