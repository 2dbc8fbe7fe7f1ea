package com.amap.api.maps2d;

import android.graphics.Point;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

/** Stand-in for AMap's camera moves. */
public class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, Projection projection, int width, int height) {
                return position;
            }
        };
    }

    /** Moves the centre by the given pixels; positive x moves the view right, positive y down. */
    public static CameraUpdate scrollBy(final float x, final float y) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, Projection projection, int width, int height) {
                LatLng target = projection.fromScreenLocation(new Point((int) (width / 2f + x), (int) (height / 2f + y)));
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        };
    }

    /** Centres the box and zooms so that it fits a width by height area less the padding. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int width, final int height,
                                              final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, Projection projection, int mapWidth, int mapHeight) {
                double dx = Projection.x(bounds.northeast.longitude) - Projection.x(bounds.southwest.longitude);
                double dy = Projection.y(bounds.southwest.latitude) - Projection.y(bounds.northeast.latitude);
                double fit = Math.min((width - 2.0 * padding) / Math.max(dx, 1e-9),
                        (height - 2.0 * padding) / Math.max(dy, 1e-9));
                float zoom = (float) Math.max(Projection.MIN_ZOOM, Math.min(Projection.MAX_ZOOM,
                        Math.log(Math.max(fit, 1e-9)) / Math.log(2)));
                LatLng center = Projection.toLatLng((Projection.x(bounds.southwest.longitude)
                        + Projection.x(bounds.northeast.longitude)) / 2, (Projection.y(bounds.southwest.latitude)
                        + Projection.y(bounds.northeast.latitude)) / 2);
                return new CameraPosition(center, zoom, current.tilt, current.bearing);
            }
        };
    }
}
