/*
 * Stand-in for the AMap location SDK's client (the positioning device is not served here). Fixes
 * come from Android's LocationManager: the latest last-known location of the enabled providers is
 * given at once; then, unless one fix was asked for, updates follow at the option's interval.
 * Address parts come from Android's Geocoder. With no permission, or no provider and no last
 * location, the listener gets a location with a non-zero error code.
 */
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_PROVIDER = 13;

    private final Context context;
    private final LocationManager manager;
    private final Geocoder geocoder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.onceLocation) {
                stopLocation();
            }
            deliver(fix(location));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        this.geocoder = new Geocoder(this.context);
    }

    /**
     * The Geocoder that names the places of the fixes, so a test can give it addresses.
     */
    public Geocoder getGeocoder() {
        return geocoder;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            post(new AMapLocation(ERROR_NO_PERMISSION, "No location permission"));
            return;
        }
        List<String> providers = new ArrayList<>(manager.getProviders(true));
        Location last = null;
        for (String provider : providers) {
            try {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
            } catch (SecurityException ignored) {
                // this provider needs a finer permission than was granted
            }
        }
        if (last != null) {
            Location lastFix = last;
            handler.post(() -> deliver(fix(lastFix)));
            if (option.onceLocation) {
                return;
            }
        } else if (providers.isEmpty()) {
            post(new AMapLocation(ERROR_NO_PROVIDER, "No location provider is enabled"));
            return;
        }
        // the passive provider repeats the others' fixes, so it is heard only when it is alone
        if (providers.size() > 1) {
            providers.remove(LocationManager.PASSIVE_PROVIDER);
        }
        for (String provider : providers) {
            try {
                manager.requestLocationUpdates(provider, option.interval, 0, updates, Looper.getMainLooper());
            } catch (SecurityException ignored) {
                // this provider needs a finer permission than was granted
            }
        }
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void post(AMapLocation location) {
        handler.post(() -> deliver(location));
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private AMapLocation fix(Location location) {
        AMapLocation fix = new AMapLocation(location);
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    fix.country = orEmpty(address.getCountryName());
                    fix.province = orEmpty(address.getAdminArea());
                    fix.city = orEmpty(address.getLocality());
                    fix.district = orEmpty(address.getSubLocality());
                    fix.street = orEmpty(address.getThoroughfare());
                    fix.streetNum = orEmpty(address.getSubThoroughfare());
                    fix.poiName = orEmpty(address.getFeatureName());
                }
            } catch (IOException | IllegalArgumentException e) {
                // no address for this fix; its parts stay empty
            }
        }
        return fix;
    }

    private static String orEmpty(String text) {
        return text != null ? text : "";
    }
}
