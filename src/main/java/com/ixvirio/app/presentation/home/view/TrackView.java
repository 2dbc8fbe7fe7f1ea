package com.ixvirio.app.presentation.home.view;

public interface TrackView {

}
