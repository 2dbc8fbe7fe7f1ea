package com.amap.api.maps2d.model;

import android.view.View;

/** Stand-in for AMap's maker of marker images. */
public class BitmapDescriptorFactory {
    public static BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor();
    }
}
