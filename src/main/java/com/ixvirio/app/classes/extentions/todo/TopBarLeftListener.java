package com.ixvirio.app.classes.extentions.todo;

import android.view.View;

/**
 * The todo list's back: leaves it.
 */
class TopBarLeftListener implements View.OnClickListener {
    private final TodoActivity activity;

    TopBarLeftListener(TodoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitPage();
    }
}
