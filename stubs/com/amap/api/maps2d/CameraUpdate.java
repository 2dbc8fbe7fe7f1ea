package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

/** Stand-in for an AMap camera move: the camera it leads to from the current one on a map of a given size. */
public abstract class CameraUpdate {
    abstract CameraPosition apply(CameraPosition current, Projection projection, int width, int height);
}
