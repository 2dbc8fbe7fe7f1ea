package com.ixvirio.app.classes.space;

import android.view.View;

import com.ixvirio.app.classes.common.Dialogs.TipDialog;

/**
 * Too few coins: OK closes the message.
 */
class ErrorDialogOkListener implements View.OnClickListener {
    private final SpaceBidActivity activity;
    private final TipDialog dialog;

    ErrorDialogOkListener(SpaceBidActivity activity, TipDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
