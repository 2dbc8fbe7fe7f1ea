package com.ixvirio.app.classes.common.dialog;

import android.content.Context;
import android.view.View;

import com.ixvirio.app.classes.common.ActionSheetDialog;

/**
 * A menu of actions, shown as the common action sheet; items may be named by resource or text.
 */
public class MenuDialog extends ActionSheetDialog {

    public MenuDialog(Context context) {
        super(context);
    }

    public void addItem(CharSequence text, int style, View.OnClickListener listener) {
        addTextItem(text, style, listener);
    }
}
