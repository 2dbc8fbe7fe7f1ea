/*
 * TipDialog whose content is replaced by the chat tip layout. The static show() builds one, lets
 * back or an outside touch cancel it, starts it with showAutoDismiss for the given number of
 * milliseconds and returns the instance.
 */
package com.ixvirio.app.classes.common.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.ixvirio.app.chatcommon.R;

public class ChatTipDialog extends TipDialog {

    public ChatTipDialog(@NonNull Context context) {
        super(context);
        // Inflated with no parent because setContentView attaches the view to the dialog window.
        @SuppressLint("InflateParams") View view = getLayoutInflater().inflate(R.layout.common_dialog_chat_tip, null);
        setContentView(view);
    }

    public static ChatTipDialog show(Context context, long durationMillis) {
        ChatTipDialog dialog = new ChatTipDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.showAutoDismiss(durationMillis);
        return dialog;
    }
}
