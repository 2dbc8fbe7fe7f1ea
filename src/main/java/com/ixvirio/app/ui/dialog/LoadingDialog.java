package com.ixvirio.app.ui.dialog;

import android.content.Context;

/**
 * The common waiting dialog (com.ixvirio.app.classes.common.LoadingDialog) under the ui package's
 * name, with its message also given as a string resource.
 */
public class LoadingDialog extends com.ixvirio.app.classes.common.LoadingDialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public void setMessage(int messageId) {
        setMessage(getContext().getText(messageId));
    }
}
