/*
 * Shows a tip layout held in a ViewStub with one static instance. Its OK button sends true to the
 * callback but does not hide the layout; hiding is left to closeDialog.
 */
package com.ixvirio.app.presentation.couplelocation.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.ixvirio.app.R;

public class CoupleLocationLowestTipDialog {
    private ValueCallback<Boolean> callback;
    private ViewStub mDialogView;
    private static CoupleLocationLowestTipDialog dialog;

    public void setCallback(ValueCallback<Boolean> callback) {
        this.callback = callback;
    }

    public CoupleLocationLowestTipDialog(View view, ViewStub viewStub, Context context) {
        mDialogView = viewStub;
        viewStub.setVisibility(View.VISIBLE);
        View root = view.findViewById(R.id.cl_lowest_root);
        // An empty click listener on the root makes it consume taps, so controls behind the tip
        // cannot be pressed while it shows.
        root.setClickable(true);
        root.setOnClickListener(v -> {

        });
        TextView ok = view.findViewById(R.id.tv_check_lowest_ok);
        ok.setOnClickListener(v -> {
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        });
    }

    private void show() {
        mDialogView.setVisibility(View.VISIBLE);
    }

    private void dismiss() {
        mDialogView.setVisibility(View.GONE);
    }

    public static void showDialog(View root, ViewStub viewStub, Context context, ValueCallback<Boolean> callback) {
        // A second showDialog before closeDialog keeps the first callback and only makes the
        // layout visible again.
        if (dialog == null) {
            dialog = new CoupleLocationLowestTipDialog(root, viewStub, context);
            dialog.setCallback(callback);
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
