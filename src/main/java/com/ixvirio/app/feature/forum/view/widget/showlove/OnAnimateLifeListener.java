/*
 * Declares a single no-argument callback, animateRemoveEnd.
 */
package com.ixvirio.app.feature.forum.view.widget.showlove;

public interface OnAnimateLifeListener {
    void animateRemoveEnd();
}
