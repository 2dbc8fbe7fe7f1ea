package com.ixvirio.app.classes.space;

import android.view.View;
import android.widget.EditText;

/**
 * Her name left empty: it goes back to the space's.
 */
class FemaleNicknameFocusListener implements View.OnFocusChangeListener {
    private final SpaceSettingActivity activity;

    FemaleNicknameFocusListener(SpaceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText edit = (EditText) v;
        if (!hasFocus && edit.getText().toString().trim().isEmpty()) {
            edit.setText(activity.space.getNicknameF());
        }
    }
}
