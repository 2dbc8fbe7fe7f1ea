package com.ixvirio.app.classes.common.dialog;

import android.content.Context;

/**
 * The common waiting dialog and its tips, under the name the forum and album screens use.
 */
public class LoadingDialog extends com.ixvirio.app.classes.common.LoadingDialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }
}
