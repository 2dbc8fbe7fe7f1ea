package com.ixvirio.app.ui.dialog;

import android.content.Context;

/**
 * The app's short hints on the HintDialog: a waiting dialog, and tips that close themselves after
 * their time once shown.
 */
public class AppDialog extends HintDialog {
    private long duration;

    public AppDialog(Context context) {
        super(context);
    }

    /** A waiting dialog with the turning wheel. */
    public static AppDialog createLoading(Context context) {
        AppDialog dialog = new AppDialog(context);
        dialog.setHintType(TYPE_WAITING);
        return dialog;
    }

    /** A tip of the text resource that closes itself duration ms after it is shown. */
    public static AppDialog createTip(Context context, int textId, long duration) {
        AppDialog dialog = new AppDialog(context);
        dialog.setHintType(TYPE_OK);
        dialog.setHintText(textId);
        dialog.duration = duration;
        return dialog;
    }

    /** Shows the text as a tip for duration ms. */
    public static AppDialog showTip(Context context, String text, long duration) {
        AppDialog dialog = new AppDialog(context);
        dialog.setHintType(TYPE_OK);
        dialog.setHintText(text);
        dialog.duration = duration;
        dialog.show();
        return dialog;
    }

    @Override
    public void show() {
        if (duration > 0) {
            long timeout = duration;
            duration = 0;
            showInDuration(timeout);
            duration = timeout;
        } else {
            super.show();
        }
    }
}
