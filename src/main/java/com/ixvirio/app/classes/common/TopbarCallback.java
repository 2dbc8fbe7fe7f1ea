package com.ixvirio.app.classes.common;

/**
 * What a {@link TopbarActivity} asks of its screen: the layout that holds its content and top bar.
 */
public interface TopbarCallback {
    int getLayoutId();
}
