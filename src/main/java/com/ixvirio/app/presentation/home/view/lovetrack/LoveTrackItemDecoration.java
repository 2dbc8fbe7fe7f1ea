package com.ixvirio.app.presentation.home.view.lovetrack;

public class LoveTrackItemDecoration {
}
