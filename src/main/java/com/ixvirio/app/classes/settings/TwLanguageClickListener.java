package com.ixvirio.app.classes.settings;

import android.view.View;

/**
 * The traditional Chinese row: checks it (position 2); the save button applies it.
 */
class TwLanguageClickListener implements View.OnClickListener {
    private final SettingLanguageActivity activity;

    TwLanguageClickListener(SettingLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateSelection(2);
    }
}
