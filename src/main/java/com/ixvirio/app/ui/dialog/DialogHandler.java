/*
 * Offers one entry point for the app's common dialogs, and each call builds and shows its dialog
 * right away. Hint messages go to HintDialog's static helpers with a fixed 1500 ms display.
 * Single-button notices go through ConfirmDialog with a listener that only dismisses. The
 * countdown notice is shown as a fragment through the activity's support fragment manager.
 */
package com.ixvirio.app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import androidx.fragment.app.FragmentActivity;
import android.view.View;

public class DialogHandler {
    public DialogHandler(){
    }

    //hint dialog
    public void showError(Context context, String error) {
        // The hint closes itself after 1500 ms, and nothing is returned, so a caller cannot
        // dismiss it early.
        HintDialog.showError(context, error, 1500);
    }

    public void showOk(Context context, String ok) {
        HintDialog.showOk(context, ok, 1500);
    }

    public void showConfirm(Context context, String title, String msg) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setConfirmButton(R.string.ok, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showIKnow(Context context, String title, String msg) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        dialog.setConfirmButton(R.string.know, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showForeverBlocked(Context context, String title, String msg) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        // Uses the same single dismissing button as showIKnow, but this overload also sets the
        // button's color to red.
        dialog.setConfirmButton(R.string.know, Color.RED, new TipDialog.OnTipDialogClickListener() {
            @Override
            public void onClick(TipDialog dialog, View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void showBlockedCountdown(Activity activity, String title, String msg, long blockTime) {
        // The activity must be a FragmentActivity, or the cast throws ClassCastException; the
        // fragment is tagged with the dialog's simple class name.
        BlockedCountdownDialog.newInstance(title, msg, blockTime)
                .show(((FragmentActivity)activity).getSupportFragmentManager(), BlockedCountdownDialog.class.getSimpleName());
    }
}
