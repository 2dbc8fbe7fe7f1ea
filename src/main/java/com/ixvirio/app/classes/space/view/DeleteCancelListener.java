package com.ixvirio.app.classes.space.view;

import android.view.View;

import com.ixvirio.app.classes.common.Dialogs;

/**
 * The delete dialog's no: closes it.
 */
class DeleteCancelListener implements View.OnClickListener {
    private final CommentsView view;
    private final Dialogs.CommonDialog dialog;

    DeleteCancelListener(CommentsView view, Dialogs.CommonDialog dialog) {
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
