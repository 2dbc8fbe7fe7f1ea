package com.ixvirio.app.ui.component.view.recyclerview;

/**
 * Told how far a list has scrolled from its top: the scroll callbacks under the name that the forum's
 * lists use.
 */
public interface ScrollCallback extends ObservableScrollViewCallbacks {
}
