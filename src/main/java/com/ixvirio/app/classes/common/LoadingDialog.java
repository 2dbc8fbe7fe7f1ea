package com.ixvirio.app.classes.common;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrotro.common.tools.TipDialogTools;
import com.ixvirio.app.classes.common.dialog.BaseDialog;

/**
 * A spinner with an optional text, shown while work runs; and short tips that close by themselves.
 */
public class LoadingDialog extends BaseDialog {

    private final TextView messageView;

    protected LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setPadding(padding, 0, 0, 0);
        root.addView(messageView);
        setContentView(root);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public static void showError(Activity activity, int messageId, long millis) {
        TipDialogTools.showError(activity, messageId, millis);
    }

    public static void showSuccess(Activity activity, int messageId, long millis) {
        TipDialogTools.showOk(activity, messageId, millis);
    }

    public static void showTip(Activity activity, int messageId, long millis) {
        TipDialogTools.showTips(activity, messageId);
    }
}
