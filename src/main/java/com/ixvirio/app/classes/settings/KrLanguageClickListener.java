package com.ixvirio.app.classes.settings;

import android.view.View;

/**
 * The Korean row: checks it (position 5); the save button applies it.
 */
class KrLanguageClickListener implements View.OnClickListener {
    private final SettingLanguageActivity activity;

    KrLanguageClickListener(SettingLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateSelection(5);
    }
}
