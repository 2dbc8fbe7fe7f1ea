package com.ixvirio.app.classes.space;

import android.text.Editable;
import android.text.TextWatcher;

import com.ixvirio.app.R;

/**
 * The space's name for her side: no longer than eight (a Latin letter counts half).
 */
class FemaleNameWatcher implements TextWatcher {
    private final SpaceSettingActivity activity;
    private int changeStart;
    private int changeCount;

    FemaleNameWatcher(SpaceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        changeStart = start;
        changeCount = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (SpaceSettingActivity.nameLengthOf(activity, s) > 8) {
            if (changeCount > 0) {
                s.delete(changeStart, changeStart + changeCount);
            } else {
                s.delete(s.length() - 1, s.length());
            }
            SpaceSettingActivity.showMessageDialogOn(activity, R.string.space_setting_name_too_long);
        }
    }
}
