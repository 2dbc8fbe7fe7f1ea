package com.ixvirio.app.classes.common.dialog;

import android.content.Context;
import android.view.View;

import com.ixvirio.app.classes.common.CommonDialog;

/**
 * A message asking to confirm, with a cancel-side (left) and a confirm-side (right) button, or a
 * single button.
 */
public class ConfirmDialog extends CommonDialog {

    public ConfirmDialog(Context context) {
        super(context);
    }

    /** The style is 1, the only one the screens ask for. */
    public ConfirmDialog(Context context, int style) {
        super(context);
    }

    public void setLeftButton(int textId, View.OnClickListener listener) {
        setNegativeButton(textId, listener);
    }

    public void setRightButton(int textId, View.OnClickListener listener) {
        setPositiveButton(textId, listener);
    }

    /** One "OK" button. */
    public void setSingleButton(View.OnClickListener listener) {
        setPositiveButton(com.ixvirio.app.R.string.ok, listener);
    }
}
