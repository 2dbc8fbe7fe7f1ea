package com.ixvirio.app.presentation.home.playpark.view.custom;

public class StrokeTextView {
}
