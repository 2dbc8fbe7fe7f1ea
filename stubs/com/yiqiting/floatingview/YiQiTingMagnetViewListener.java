package com.yiqiting.floatingview;

/** Stand-in for the listener of the listen-together copy of the FloatingView library: told when the floating view is clicked or removed. */
public interface YiQiTingMagnetViewListener {
    void onRemove(YiQiTingFloatingMagnetView magnetView);

    void onClick(YiQiTingFloatingMagnetView magnetView);

    void onAttach();

    void move();
}
