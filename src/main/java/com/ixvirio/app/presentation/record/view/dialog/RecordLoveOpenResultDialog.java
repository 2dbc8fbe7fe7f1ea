package com.ixvirio.app.presentation.record.view.dialog;

import android.content.Context;
import android.webkit.ValueCallback;

import androidx.appcompat.app.AlertDialog;

import com.ixvirio.app.R;

/**
 * Tells the user that the love record is now open. Its button closes it and then calls back.
 */
public class RecordLoveOpenResultDialog {

    public static void show(Context context, final ValueCallback<Object> onClose) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.record_love_open_result_title)
                .setMessage(R.string.record_love_open_result_message)
                .setPositiveButton(R.string.record_love_open_result_ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (onClose != null) {
                        onClose.onReceiveValue(null);
                    }
                })
                .show();
    }
}
