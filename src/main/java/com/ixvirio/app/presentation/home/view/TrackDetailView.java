package com.ixvirio.app.presentation.home.view;

public interface TrackDetailView {
    void onLoveTrackNotFound();
    void onLoveTrackDeleted();
}
