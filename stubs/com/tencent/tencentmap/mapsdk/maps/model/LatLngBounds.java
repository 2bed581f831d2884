/* Stand-in for the map SDK's LatLngBounds: the points included, for a renderer to frame. */
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class LatLngBounds {
    public final List<LatLng> points;

    LatLngBounds(List<LatLng> points) {
        this.points = points;
    }

    public static final class Builder {
        private final List<LatLng> points = new ArrayList<>();

        public Builder include(List<LatLng> points) {
            this.points.addAll(points);
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds(points);
        }
    }
}
