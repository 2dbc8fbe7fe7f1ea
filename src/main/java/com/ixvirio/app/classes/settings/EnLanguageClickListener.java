package com.ixvirio.app.classes.settings;

import android.view.View;

/**
 * The English row: checks it (position 3); the save button applies it.
 */
class EnLanguageClickListener implements View.OnClickListener {
    private final SettingLanguageActivity activity;

    EnLanguageClickListener(SettingLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateSelection(3);
    }
}
