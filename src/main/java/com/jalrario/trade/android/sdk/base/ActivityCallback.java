package com.jalrario.trade.android.sdk.base;

import android.content.Intent;

/** A class that a web page fragment creates by name (extra_class_activity_callback) and hands its activity results to. */
public interface ActivityCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
