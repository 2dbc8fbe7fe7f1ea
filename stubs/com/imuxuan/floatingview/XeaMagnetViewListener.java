package com.imuxuan.floatingview;

/** Stand-in for the listener of the FloatingView library: told when the floating view is clicked or removed. */
public interface XeaMagnetViewListener {
    void onRemove(XeaFloatingMagnetView magnetView);

    void onClick(XeaFloatingMagnetView magnetView);

    void onAttach();

    void move();
}
