package com.ixvirio.app.presentation.internal.di.components;

public class DaggerIxvirioApplicationComponent {
}
