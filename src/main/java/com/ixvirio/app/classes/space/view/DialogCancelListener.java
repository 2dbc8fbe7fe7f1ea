package com.ixvirio.app.classes.space.view;

import android.view.View;

import com.ixvirio.app.classes.common.Dialogs;

/**
 * The privacy dialog: cancel closes it.
 */
class DialogCancelListener implements View.OnClickListener {
    private final CoupleInfoView view;
    private final Dialogs.CommonDialog dialog;

    DialogCancelListener(CoupleInfoView view, Dialogs.CommonDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
