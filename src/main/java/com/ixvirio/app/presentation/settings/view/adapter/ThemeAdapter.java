package com.ixvirio.app.presentation.settings.view.adapter;

public class ThemeAdapter {
}
