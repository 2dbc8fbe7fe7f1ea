package com.ixvirio.app.presentation.home.party.view.customview;

public class RadarLayout {
}
