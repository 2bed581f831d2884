/* Stand-in for the map SDK's LatLngBounds: framing is a renderer's work, so it keeps nothing. */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public final class LatLngBounds {
    public static final class Builder {
        public Builder include(List<LatLng> points) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
