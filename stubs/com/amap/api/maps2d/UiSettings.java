package com.amap.api.maps2d;

/** Stand-in for AMap's on-map controls. The blank map here shows none. */
public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
