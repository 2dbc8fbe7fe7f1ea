package com.ixvirio.app.classes.settings;

import android.view.View;

/**
 * The Japanese row: checks it (position 4); the save button applies it.
 */
class JpLanguageClickListener implements View.OnClickListener {
    private final SettingLanguageActivity activity;

    JpLanguageClickListener(SettingLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.updateSelection(4);
    }
}
