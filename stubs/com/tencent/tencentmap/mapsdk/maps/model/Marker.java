/* Stand-in for the map SDK's Marker: a marker drawn with the options it was added with. */
package com.tencent.tencentmap.mapsdk.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public Object getTag() {
        return options.tag;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }
}
