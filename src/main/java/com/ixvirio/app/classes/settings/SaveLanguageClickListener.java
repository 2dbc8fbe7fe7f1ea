package com.ixvirio.app.classes.settings;

import android.view.View;

/**
 * The top bar's save: applies the language checked.
 */
class SaveLanguageClickListener implements View.OnClickListener {
    private final SettingLanguageActivity activity;

    SaveLanguageClickListener(SettingLanguageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.applyLanguage(activity.selectedPosition);
    }
}
