/*
 * Modal dialog kept as one static instance. showDialog builds it only when none exists,
 * closeDialog dismisses it, and isShowDialog reports whether it is showing. The go-on button
 * passes true to the callback, while the return button and the close area both pass false. All
 * three run the callback first and then dismiss, so the callback still sees the dialog open.
 */
package com.ixvirio.app.presentation.million.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.TextView;

import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.R;

public class MillionCoupleLateDialog extends UIDialog {

    View mRootView;
    ValueCallback<Boolean> callback;
    /**
     * Set by showDialog and cleared by dismiss; while set, showDialog reuses it and ignores a new
     * context and callback.
     */
    static MillionCoupleLateDialog dialog;

    TextView tv_go_on;
    TextView tv_return;

    View ll_close;

    public MillionCoupleLateDialog(Context context, ValueCallback<Boolean> callback) {
        super(context);
        this.callback = callback;
        mRootView = LayoutInflater.from(context).inflate(R.layout.dialog_million_couple_late, null);
        tv_go_on = mRootView.findViewById(R.id.tv_go_on);
        tv_go_on.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onReceiveValue(true);
                dismiss();
            }
        });

        tv_return = mRootView.findViewById(R.id.tv_return);
        tv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onReceiveValue(false);
                dismiss();
            }
        });

        // The close area behaves the same as the return button.
        ll_close = mRootView.findViewById(R.id.ll_late_close);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onReceiveValue(false);
                dismiss();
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
        // The back key and outside taps cannot cancel it, so it closes only through its three tap
        // targets or closeDialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public static void showDialog(Context context, ValueCallback<Boolean> callback) {
        if (dialog == null) {
            dialog = new MillionCoupleLateDialog(context, callback);
        }
        dialog.show();
    }

    public static void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Returns false when no instance exists, which includes any time after a dismiss.
     */
    public static boolean isShowDialog() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }
}
