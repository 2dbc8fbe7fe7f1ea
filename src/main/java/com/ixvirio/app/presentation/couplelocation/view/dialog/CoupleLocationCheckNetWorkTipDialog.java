/*
 * Shows or hides a tip layout held in a ViewStub, with one static instance created by the first
 * showDialog and cleared by closeDialog; no click handling is attached to the layout here.
 */
package com.ixvirio.app.presentation.couplelocation.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

public class CoupleLocationCheckNetWorkTipDialog {
    private ViewStub mDialogView;
    private static CoupleLocationCheckNetWorkTipDialog dialog;

    public CoupleLocationCheckNetWorkTipDialog(View view, ViewStub viewStub, Context context) {
        mDialogView = viewStub;
        // The first call inflates the stub; after that, visibility changes on the stub apply to
        // the inflated layout, which is how dismiss hides it.
        viewStub.setVisibility(View.VISIBLE);
    }

    public void show() {
        mDialogView.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        mDialogView.setVisibility(View.GONE);
    }

    public static void showDialog(View root, ViewStub viewStub, Context context) {
        if (dialog == null) {
            dialog = new CoupleLocationCheckNetWorkTipDialog(root, viewStub, context);
        }
        dialog.show();
    }

    public static void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
