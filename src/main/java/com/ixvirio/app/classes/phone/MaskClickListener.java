package com.ixvirio.app.classes.phone;

import android.view.View;

/**
 * The black mask over the screen while the phone is at the ear takes the touches of the cheek:
 * they do nothing.
 */
class MaskClickListener implements View.OnClickListener {
    private final PhoneActivity activity;

    MaskClickListener(PhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
