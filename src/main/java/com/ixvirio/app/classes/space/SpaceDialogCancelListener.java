package com.ixvirio.app.classes.space;

import android.view.View;

import com.ixvirio.app.classes.common.Dialogs.CommonDialog;

/**
 * The space's dialog: cancel closes it.
 */
class SpaceDialogCancelListener implements View.OnClickListener {
    private final SpaceActivity activity;
    private final CommonDialog dialog;

    SpaceDialogCancelListener(SpaceActivity activity, CommonDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
