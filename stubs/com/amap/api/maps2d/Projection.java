package com.amap.api.maps2d;

import android.graphics.Point;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

/**
 * Stand-in for AMap's projection between the map's points and the screen: Web Mercator, with the
 * world 256 pixels wide at zoom 0 and twice as wide at each further step, the camera's target at
 * the middle of the map view.
 */
public class Projection {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 19f;

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = Math.pow(2, camera.zoom);
        double sx = (x(point.longitude) - x(camera.target.longitude)) * scale + map.width() / 2.0;
        double sy = (y(point.latitude) - y(camera.target.latitude)) * scale + map.height() / 2.0;
        return new Point((int) Math.round(sx), (int) Math.round(sy));
    }

    public LatLng fromScreenLocation(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = Math.pow(2, camera.zoom);
        double wx = x(camera.target.longitude) + (point.x - map.width() / 2.0) / scale;
        double wy = y(camera.target.latitude) + (point.y - map.height() / 2.0) / scale;
        return toLatLng(wx, wy);
    }

    /** The world x, at zoom 0, of a longitude. */
    static double x(double longitude) {
        return (longitude + 180) / 360 * 256;
    }

    /** The world y, at zoom 0, of a latitude. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * 256;
    }

    static LatLng toLatLng(double x, double y) {
        double longitude = x / 256 * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / 256;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }
}
