package com.mob.secverify.ui.component;

import android.app.ProgressDialog;
import android.content.Context;

/** Stand-in for SecVerify's progress dialog: one plain progress dialog at a time. */
public class CommonProgressDialog {
    private static ProgressDialog dialog;

    public static void showProgressDialog(Context context) {
        dismissProgressDialog();
        dialog = new ProgressDialog(context);
        dialog.show();
    }

    public static void dismissProgressDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
