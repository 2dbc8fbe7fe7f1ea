package com.ixvirio.app.classes.space;

import android.view.MotionEvent;
import android.view.View;

/**
 * A visitor's touch on the couple photo does nothing: only the owner changes it.
 */
class CouplePhotoTouchListener implements View.OnTouchListener {
    private final SpaceActivity activity;

    CouplePhotoTouchListener(SpaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
