package com.ixvirio.app.presentation.home.party.music.view.custom;

public class MarqueeTextView {
}
