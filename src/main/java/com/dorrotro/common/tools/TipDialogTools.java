package com.dorrotro.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.dorrotro.common.lib.R;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.ui.widget.dialog.UIDialog;

/**
 * Short tips over the current screen: a failure, a success or a plain tip that closes itself
 * (after 1.5 s unless told otherwise), and a message that waits for the user's "I know".
 */
public final class TipDialogTools {

    private static final long DEFAULT_DURATION = 1500L;
    private static final int ICON_SUCCESS = 2;
    private static final int ICON_FAIL = 3;
    private static final int ICON_INFO = 4;

    private TipDialogTools() {
    }

    public static void showError(Context context, int resId) {
        showError(context, context.getString(resId), DEFAULT_DURATION);
    }

    public static void showError(Context context, int resId, long duration) {
        showError(context, context.getString(resId), duration);
    }

    /** The listener hears when the tip has gone. */
    public static void showError(Context context, int resId, long duration, DialogInterface.OnDismissListener listener) {
        show(context, context.getString(resId), ICON_FAIL, duration, listener);
    }

    public static void showError(Context context, String message) {
        showError(context, message, DEFAULT_DURATION);
    }

    public static void showError(Context context, String message, long duration) {
        show(context, message, ICON_FAIL, duration);
    }

    public static void showOk(Context context, int resId) {
        showOk(context, context.getString(resId), DEFAULT_DURATION);
    }

    public static void showOk(Context context, int resId, long duration) {
        showOk(context, context.getString(resId), duration);
    }

    /** The listener hears when the tip has gone. */
    public static void showOk(Context context, int resId, long duration, DialogInterface.OnDismissListener listener) {
        show(context, context.getString(resId), ICON_SUCCESS, duration, listener);
    }

    public static void showOk(Context context, String message) {
        showOk(context, message, DEFAULT_DURATION);
    }

    public static void showOk(Context context, String message, long duration) {
        show(context, message, ICON_SUCCESS, duration);
    }

    public static void showTips(Context context, int resId) {
        show(context, context.getString(resId), ICON_INFO, DEFAULT_DURATION);
    }

    /**
     * A message with an optional title that stays until the user taps "I know".
     */
    public static void showConfirm(Context context, String title, String message) {
        if (!canShow(context)) {
            return;
        }
        new UIDialog.MessageDialogBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .addAction(R.string.know, (dialog, index) -> dialog.dismiss())
                .create()
                .show();
    }

    private static void show(Context context, String message, int iconType, long duration) {
        show(context, message, iconType, duration, null);
    }

    private static void show(Context context, String message, int iconType, long duration,
                             DialogInterface.OnDismissListener listener) {
        if (!canShow(context)) {
            return;
        }
        TipDialog dialog = new TipDialog.Builder(context)
                .setTipWord(message)
                .setIconType(iconType)
                .create();
        dialog.setOnDismissListener(listener);
        dialog.showAutoDismiss(duration);
    }

    /**
     * A dialog needs a screen that is still there.
     */
    private static boolean canShow(Context context) {
        return context != null && !(context instanceof Activity && ((Activity) context).isFinishing());
    }
}
