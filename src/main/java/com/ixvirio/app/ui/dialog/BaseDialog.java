package com.ixvirio.app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

/**
 * The base of the ui package's dialogs: com.ixvirio.app.classes.common.dialog.BaseDialog, which shows
 * nothing once its Activity is finishing, under this package's name.
 */
public class BaseDialog extends com.ixvirio.app.classes.common.dialog.BaseDialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }
}
