/* Stand-in for the map SDK's CameraUpdateFactory. */
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(target, zoom);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(target, Float.NaN);
    }

    /** The camera centres on mapCenter; bounds and padding only frame the view on a real map. */
    public static CameraUpdate newLatLngBoundsWithMapCenter(LatLngBounds bounds, LatLng mapCenter, int padding) {
        return new CameraUpdate(mapCenter, Float.NaN);
    }
}
