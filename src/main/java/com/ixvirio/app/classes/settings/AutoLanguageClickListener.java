package com.ixvirio.app.classes.settings;

import android.view.View;

/**
 * The device language row: checks it (position 0); the save button applies it.
 */
class AutoLanguageClickListener implements View.OnClickListener {
    private final SettingLanguageActivity activity;

    AutoLanguageClickListener(SettingLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateSelection(0);
    }
}
