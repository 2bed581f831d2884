/*
 * Stand-in for the Tencent location SDK (a device, not rebuilt here): answers with the Android
 * location service's last known fix, GPS first, then network.
 */
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {
    /** The answer when there is no fix; any code but ERROR_OK is a failure. */
    private static final int ERROR_NO_FIX = 404;

    private final LocationManager locationManager;

    private TencentLocationManager(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static void setUserAgreePrivacy(boolean agree) {
    }

    /**
     * Makes a new manager on every call, where the SDK hands back one shared instance.
     */
    public static TencentLocationManager getInstance(Context context) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        return new TencentLocationManager(context);
    }

    /**
     * Never asks for a fresh fix: it ignores the request and reports the last known fix, which may
     * be old.
     */
    public void requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        Location fix = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (fix == null) {
            fix = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        Location found = fix;
        new Handler(looper).post(() -> {
            if (found == null) {
                listener.onLocationChanged(null, ERROR_NO_FIX, "no location fix");
            } else {
                listener.onLocationChanged(new TencentLocation(found.getLatitude(), found.getLongitude()),
                        TencentLocation.ERROR_OK, "OK");
            }
        });
    }
}
