package com.ixvirio.app.classes.space;

import android.view.View;
import android.widget.EditText;

/**
 * His name left empty: it goes back to the space's.
 */
class MaleNicknameFocusListener implements View.OnFocusChangeListener {
    private final SpaceSettingActivity activity;

    MaleNicknameFocusListener(SpaceSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        EditText edit = (EditText) v;
        if (!hasFocus && edit.getText().toString().trim().isEmpty()) {
            edit.setText(activity.space.getNicknameM());
        }
    }
}
