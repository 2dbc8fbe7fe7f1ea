/*
 * Shows confirmation dialogs for sticker download results, one at a time across both methods. The
 * static isShow flag is checked and set before a dialog is built, so a call made while any dialog
 * is open does nothing. Either button clears the flag again. The listener runs only on confirm,
 * after the dialog is dismissed.
 */
package com.ixvirio.app.classes.store;

import android.app.Dialog;
import android.content.Context;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.ixvirio.app.R;

public class DownloadUtils {

    /**
     * Set when a dialog is shown and cleared when it is confirmed or cancelled.
     */
    public static boolean isShow;

    /**
     * Shows a non-cancelable dialog titled as finished, with the sticker name on the line above
     * the period text. onClickListener must not be null, since confirm calls it directly.
     */
    public static void finishDownload(final Context context, final String stickerName, final OnClickListener onClickListener) {
        if (!isShow) {
            isShow = true;
            final ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setTitle(R.string.store_finish_download);
            dialog.setCancelable(false);
            dialog.setMessage(stickerName + "\n" + context.getString(R.string.store_sticker_period));
            dialog.setConfirmText(R.string.confirm);
            dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog1) {
                    isShow = false;
                    dialog1.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog1) {
                    isShow = false;
                    dialog1.dismiss();
                    onClickListener.onClick();
                }
            });
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * Works like finishDownload but has no title and no setCancelable(false) call. onClickListener
     * may be null here, because confirm checks it first.
     */
    public static void errorDownload(final Context context, final OnClickListener onClickListener) {
        if (!isShow) {
            isShow = true;
            final ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setMessage(R.string.store_sticker_download_error);
            dialog.setConfirmText(R.string.confirm);
            dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog1) {
                    isShow = false;
                    dialog1.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog1) {
                    isShow = false;
                    dialog1.dismiss();
                    if (onClickListener != null) {
                        onClickListener.onClick();
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Callback run after a dialog is confirmed and dismissed.
     */
    public interface OnClickListener {
        void onClick();
    }
}
