/*
 * Modal dialog kept as one static instance. showDialog creates it only when none exists and then
 * shows it, closeDialog dismisses it, and isShowDialog reports whether it is on screen. The go-on
 * button passes true to the callback and closes the dialog. The invite button passes false and
 * leaves the dialog open.
 */
package com.ixvirio.app.presentation.million.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.R;

public class MillionCoupleChallengeFailedDialog extends UIDialog {

    View mRootView;
    ValueCallback<Boolean> callback;
    /**
     * Cleared by dismiss, so the next showDialog builds a fresh dialog with its own context and
     * callback; while set, showDialog reuses it and ignores new arguments.
     */
    static MillionCoupleChallengeFailedDialog dialog;

    TextView tv_go_on;
    TextView tv_invite;

    public MillionCoupleChallengeFailedDialog(Context context, ValueCallback<Boolean> callback) {
        super(context);
        this.callback = callback;
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_million_couple_challenge_failed, null);
        tv_go_on = mRootView.findViewById(R.id.tv_go_on);
        tv_go_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onReceiveValue(true);
                dismiss();
            }
        });

        tv_invite = mRootView.findViewById(R.id.tv_invite);
        tv_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open after this, until go-on or closeDialog dismisses it.
                callback.onReceiveValue(false);
            }
        });
        setContentView(mRootView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        dialog = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The back key and outside taps cannot cancel it, so only the go-on button or closeDialog
        // closes it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public static void showDialog(Context context, ValueCallback<Boolean> callback) {
        if (dialog == null) {
            dialog = new MillionCoupleChallengeFailedDialog(context, callback);
        }
        dialog.show();
    }

    public static void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static boolean isShowDialog() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }
}
