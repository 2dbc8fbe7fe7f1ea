package com.ixvirio.app.presentation.home.party.view.customview.shimmer;

public class ShimmerTextView {
}
