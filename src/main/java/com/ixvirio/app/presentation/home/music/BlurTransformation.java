package com.ixvirio.app.presentation.home.music;

public class BlurTransformation {
}
