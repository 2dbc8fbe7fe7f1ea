/*
 * Shows a tip layout held in a ViewStub and reports a tap on its OK button through a Boolean
 * callback. One instance is kept in a static field: showDialog builds it on first use and after
 * that only makes the layout visible. closeDialog hides the layout and clears the field, so the
 * next showDialog builds a fresh instance. The OK tap never hides the layout itself, so the caller
 * must call closeDialog.
 */
package com.ixvirio.app.presentation.couplelocation.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.ixvirio.app.R;

import java.text.SimpleDateFormat;

public class CoupleLocationCheckMyLocationTimeoutTipDialog {
    private ValueCallback<Boolean> callback;
    private ViewStub mDialogView;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static CoupleLocationCheckMyLocationTimeoutTipDialog dialog;

    public CoupleLocationCheckMyLocationTimeoutTipDialog(View view, ViewStub viewStub, Context context) {
        mDialogView = viewStub;
        // Making the stub visible inflates its layout the first time, and this must happen before
        // the OK button is looked up in the root view.
        viewStub.setVisibility(View.VISIBLE);

        TextView ok = view.findViewById(R.id.tv_check_my_gps_timeout_ok);
        ok.setOnClickListener(v -> {
            if (callback != null) {
                callback.onReceiveValue(true);
            }
        });
    }

    public void setCallback(ValueCallback<Boolean> callback) {
        this.callback = callback;
    }

    private void show() {
        mDialogView.setVisibility(View.VISIBLE);
    }

    private void dismiss() {
        mDialogView.setVisibility(View.GONE);
    }

    public static void showDialog(View root, ViewStub viewStub, Context context, ValueCallback<Boolean> callback) {
        if (dialog == null) {
            dialog = new CoupleLocationCheckMyLocationTimeoutTipDialog(root, viewStub, context);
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
