package com.ixvirio.app.presentation.home.playpark;

/**
 * 功    能: 再来一次
 */
public interface OnceMoreListener {

    /**
     * Called when the user asks for another round; it takes no arguments.
     */
    void again();
}
