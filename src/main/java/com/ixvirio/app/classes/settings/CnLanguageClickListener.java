package com.ixvirio.app.classes.settings;

import android.view.View;

/**
 * The simplified Chinese row: checks it (position 1); the save button applies it.
 */
class CnLanguageClickListener implements View.OnClickListener {
    private final SettingLanguageActivity activity;

    CnLanguageClickListener(SettingLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateSelection(1);
    }
}
