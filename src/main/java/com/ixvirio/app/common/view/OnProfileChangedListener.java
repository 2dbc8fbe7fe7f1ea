package com.ixvirio.app.common.view;

/**
 * An activity that shows the user's profile and wants to hear when it changes.
 */
public interface OnProfileChangedListener {
    void onProfileUpdate();
}
