package com.amap.api.maps2d.model;

/** Stand-in for AMap's marker image. Nothing is drawn here (see MapView). */
public class BitmapDescriptor {
}
