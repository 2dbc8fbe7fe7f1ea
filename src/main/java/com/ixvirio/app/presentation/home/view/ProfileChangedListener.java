package com.ixvirio.app.presentation.home.view;

public interface ProfileChangedListener {
    void onProfileUpdate();
}
