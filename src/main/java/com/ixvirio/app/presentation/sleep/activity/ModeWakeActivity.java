package com.ixvirio.app.presentation.sleep.activity;

public interface ModeWakeActivity {
}
