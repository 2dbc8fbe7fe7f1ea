package com.ixvirio.app.presentation.sleep.activity;

import android.os.Bundle;

import com.dorrotro.common.app.BaseCompatActivity;
import com.ixvirio.app.R;

/**
 * The good-morning screen after sleep mode (routes ixvirio.home.ModeWake and ixvirio.sleep.wake):
 * a greeting and a button that closes it.
 */
public class ModeWakeActivity extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mode_wake);
        findViewById(R.id.tv_mode_wake_up).setOnClickListener(v -> finish());
    }
}
