/*
 * Stand-in for the AMap map SDK's SpatialRelationUtil (the real SDK needs native libraries). The
 * nearest point is computed for real, treating latitude and longitude as plane coordinates.
 */
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public final class SpatialRelationUtil {

    private SpatialRelationUtil() {
    }

    /**
     * Returns the index of the start of the line segment nearest to point, and the nearest point
     * on it; null for no points. A single point is its own nearest point, at index 0.
     */
    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points == null || points.isEmpty()) {
            return null;
        }
        if (points.size() == 1) {
            return Pair.create(0, points.get(0));
        }
        Pair<Integer, LatLng> nearest = null;
        double shortest = Double.MAX_VALUE;
        for (int i = 0; i + 1 < points.size(); i++) {
            LatLng candidate = nearestOnSegment(points.get(i), points.get(i + 1), point);
            double distance = distanceSquared(candidate, point);
            if (distance < shortest) {
                shortest = distance;
                nearest = Pair.create(i, candidate);
            }
        }
        return nearest;
    }

    private static LatLng nearestOnSegment(LatLng start, LatLng end, LatLng point) {
        double dx = end.longitude - start.longitude;
        double dy = end.latitude - start.latitude;
        double lengthSquared = dx * dx + dy * dy;
        if (lengthSquared == 0) {
            return start;
        }
        double t = ((point.longitude - start.longitude) * dx + (point.latitude - start.latitude) * dy) / lengthSquared;
        t = Math.max(0, Math.min(1, t));
        return new LatLng(start.latitude + t * dy, start.longitude + t * dx);
    }

    private static double distanceSquared(LatLng a, LatLng b) {
        double dx = a.longitude - b.longitude;
        double dy = a.latitude - b.latitude;
        return dx * dx + dy * dy;
    }
}
