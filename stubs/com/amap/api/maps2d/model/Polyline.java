package com.amap.api.maps2d.model;

import java.util.List;

/** Stand-in for a line on an AMap map. Nothing is drawn here (see MapView). */
public class Polyline {
    public Polyline(PolylineOptions options) {
    }

    public void setPoints(List<LatLng> points) {
    }

    public void remove() {
    }
}
