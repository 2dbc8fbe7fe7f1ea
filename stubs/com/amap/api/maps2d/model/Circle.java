package com.amap.api.maps2d.model;

/** Stand-in for a circle on an AMap map. */
public class Circle {
    public Circle(CircleOptions options) {
    }
}
