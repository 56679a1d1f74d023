/*
 * Stand-in for the AMap map SDK's SmoothMoveMarker (the real SDK needs native libraries): a marker
 * it adds to the map and walks along its points at an even pace over the total duration, stepped
 * by a Handler on the main Looper.
 */
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {

    private static final long STEP_MILLIS = 50;

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable stepper = this::step;
    private BitmapDescriptor descriptor;
    private List<LatLng> points = new ArrayList<>();
    private long totalMillis;
    private long startMillis;
    private Marker marker;

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
    }

    public void setTotalDuration(int seconds) {
        totalMillis = seconds * 1000L;
    }

    /**
     * Puts a fresh marker on the first point and walks it to the last.
     */
    public void startSmoothMove() {
        stopMove();
        removeMarker();
        if (points.isEmpty()) {
            return;
        }
        marker = map.addMarker(new MarkerOptions().position(points.get(0)).icon(descriptor));
        startMillis = SystemClock.uptimeMillis();
        step();
    }

    public void stopMove() {
        handler.removeCallbacks(stepper);
    }

    public void removeMarker() {
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    public LatLng getPosition() {
        return marker != null ? marker.getPosition() : null;
    }

    private void step() {
        double fraction = totalMillis > 0 ? (SystemClock.uptimeMillis() - startMillis) / (double) totalMillis : 1;
        marker.setPosition(pointAt(Math.min(1, fraction)));
        if (fraction < 1) {
            handler.postDelayed(stepper, STEP_MILLIS);
        }
    }

    /**
     * The point that lies the given fraction of the way along the path, measured in plane
     * degrees.
     */
    private LatLng pointAt(double fraction) {
        double total = 0;
        for (int i = 0; i + 1 < points.size(); i++) {
            total += length(points.get(i), points.get(i + 1));
        }
        double remaining = fraction * total;
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng from = points.get(i);
            LatLng to = points.get(i + 1);
            double length = length(from, to);
            if (remaining <= length && length > 0) {
                double t = remaining / length;
                return new LatLng(from.latitude + t * (to.latitude - from.latitude),
                        from.longitude + t * (to.longitude - from.longitude));
            }
            remaining -= length;
        }
        return points.get(points.size() - 1);
    }

    private static double length(LatLng a, LatLng b) {
        return Math.hypot(a.latitude - b.latitude, a.longitude - b.longitude);
    }
}
