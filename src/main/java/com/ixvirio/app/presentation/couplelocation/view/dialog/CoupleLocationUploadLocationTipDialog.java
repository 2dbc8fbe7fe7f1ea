/*
 * Shows a ViewStub overlay with an OK button that passes true to the caller's callback. One static
 * instance is created by showDialog and cleared by closeDialog, and show and dismiss are private,
 * so visibility changes only through these static methods.
 */
package com.ixvirio.app.presentation.couplelocation.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.webkit.ValueCallback;

import com.ixvirio.app.R;

public class CoupleLocationUploadLocationTipDialog {

    private ValueCallback<Boolean> callback;
    private ViewStub mDialogView;
    private static CoupleLocationUploadLocationTipDialog dialog;


    public void setCallback(ValueCallback<Boolean> callback) {
        this.callback = callback;
    }

    /**
     * The stub is inflated by making it visible before the OK button is looked up through view.
     */
    public CoupleLocationUploadLocationTipDialog(View view, ViewStub viewStub, Context context) {
        mDialogView = viewStub;
        viewStub.setVisibility(View.VISIBLE);

        view.findViewById(R.id.tv_upload_gps_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read when the button is clicked, so the one set after
                // construction in showDialog is the one used.
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        });

    }

    private void show(){
        mDialogView.setVisibility(View.VISIBLE);
    }

    private void dismiss(){
        mDialogView.setVisibility(View.GONE);
    }


    /**
     * The callback is set only when the instance is created. Repeated calls while it is open keep
     * the first callback.
     */
    public static void showDialog(View view, ViewStub viewStub, Context context, ValueCallback<Boolean> callback) {
        if (dialog == null) {
            dialog = new CoupleLocationUploadLocationTipDialog(view, viewStub, context);
            dialog.setCallback(callback);
        }

        dialog.show();
    }

    /**
     * Hides the overlay and forgets the instance, so the next showDialog builds a new one with its
     * own callback.
     */
    public static void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


}
