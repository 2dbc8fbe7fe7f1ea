package com.amap.api.maps2d.model;

/** Stand-in for a marker on an AMap map: its place and turn, until it is removed. */
public class Marker {
    private LatLng position;

    public Marker(MarkerOptions options) {
        position = options.position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setRotateAngle(float angle) {
    }

    public void remove() {
    }
}
