package com.ixvirio.app.presentation.home.view.activity;

public interface OnTrackReplyListener {

}
