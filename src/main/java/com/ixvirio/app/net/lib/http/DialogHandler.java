package com.ixvirio.app.net.lib.http;

import android.content.Context;
import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.HintDialog;
import com.ixvirio.app.ui.dialog.TipDialog;

public class DialogHandler {

    /**
     * show an error dialog
     *
     * @param title   ignored
     * @param message dialog message
     */
    public void showError(Context context, String title, String message) {
        // Shown for a fixed 1500 ms, the same duration as showOk.
        HintDialog.showError(context, message, 1500L)
                .show();
    }

    /**
     * show a success dialog
     *
     * @param title   ignored
     * @param message dialog message
     */
    public void showOk(Context context, String title, String message) {
        HintDialog.showOk(context, message, 1500L)
                .show();
    }

    /**
     * show an confirm dialog
     *
     * @param title   dialog title
     * @param message dialog message
     */
    public void showConfirm(Context context, String title, String message) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);

        // The single button only dismisses the dialog and reports nothing back to the caller.
        dialog.setConfirmButton(R.string.ok, new TipDialog.OnTipDialogClickListener() {

            @Override
            public void onClick(TipDialog dialog, View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
