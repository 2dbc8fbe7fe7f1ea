package com.ixvirio.app.ui.hint;

import android.content.Context;

/**
 * The short hint (ok, error, waiting) of com.ixvirio.app.ui.dialog.HintDialog under the package
 * name that the forum's presenter imports.
 */
public class HintDialog extends com.ixvirio.app.ui.dialog.HintDialog {

    public HintDialog(Context context) {
        super(context);
    }
}
