package com.dorrotro.common.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's screens: it tells its subclasses when the window is first shown.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private boolean windowShown = false;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !windowShown) {
            windowShown = true;
            onWindowFirstShow();
        }
    }

    /**
     * The window got focus for the first time: the screen is now visible to the user.
     */
    protected void onWindowFirstShow() {
    }
}
