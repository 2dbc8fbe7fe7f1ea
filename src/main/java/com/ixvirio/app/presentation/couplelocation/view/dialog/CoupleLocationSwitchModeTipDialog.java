/*
 * Modal confirmation dialog built fresh on every showDialog call. OK passes true to the callback
 * before dismissing, and Cancel only dismisses, so a callback runs only when the user confirms.
 */
package com.ixvirio.app.presentation.couplelocation.view.dialog;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;

import com.dorrotro.lib.ui.widget.dialog.UIDialog;
import com.ixvirio.app.R;

public class CoupleLocationSwitchModeTipDialog extends UIDialog {
    private ValueCallback<Boolean> callback;

    public CoupleLocationSwitchModeTipDialog(Context context) {
        super(context);
        setContentView(R.layout.cl_sheet_dialog_switch_model_tip);
        findViewById(R.id.tv_cancel).setOnClickListener(vw->{
            dismiss();
        });
        findViewById(R.id.tv_ok).setOnClickListener(vw->{
            if (callback != null){
                callback.onReceiveValue(true);
            }
            dismiss();
        });
    }

    public void setCallback(ValueCallback<Boolean> callback) {
        this.callback = callback;
    }

    public static void showDialog(Context context, ValueCallback<Boolean> callback){
        // Nothing holds a reference to the dialog after show, so calling showDialog twice stacks
        // two separate dialogs.
        CoupleLocationSwitchModeTipDialog dialog = new CoupleLocationSwitchModeTipDialog(context);
        dialog.setCallback(callback);
        dialog.show();
    }
}
