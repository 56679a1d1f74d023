/*
 * Stand-in for the AMap map SDK's LocationSource (the real SDK needs native libraries): only the
 * listener type the app holds.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
