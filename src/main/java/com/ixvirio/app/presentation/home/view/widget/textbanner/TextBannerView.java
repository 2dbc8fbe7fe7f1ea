package com.ixvirio.app.presentation.home.view.widget.textbanner;

public class TextBannerView {
}
