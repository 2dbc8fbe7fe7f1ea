package com.ixvirio.app.classes.common.dialog;

import android.content.Context;

import com.ixvirio.app.classes.common.ActionSheetDialog;

/**
 * The common action sheet, under the name the forum screens use.
 */
public class ActionSheet extends ActionSheetDialog {

    public ActionSheet(Context context) {
        super(context);
    }
}
