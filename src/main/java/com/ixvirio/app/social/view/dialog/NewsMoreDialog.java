/*
 * Shows a bottom popup with three actions for the message list: delete all, clear unread, and
 * cancel. Each of the two data actions closes the popup first and then opens a ConfirmDialog. Only
 * the confirm button of that dialog calls the matching method on the listener given to the
 * constructor, and cancel just closes the confirmation. The popup only forwards these requests and
 * does no deleting or clearing itself.
 */
package com.ixvirio.app.social.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.ixvirio.app.R;

public class NewsMoreDialog extends BottomPopupView {
    /**
     * Kept so the confirmation dialogs can be built after the popup itself has been dismissed.
     */
    private Context context;
    /**
     * Must not be null. The confirm handlers call it without a null check.
     */
    private OnClickListener listener;

    public NewsMoreDialog(Context context,OnClickListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.social_dialog_news_more;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_delete_msg = findViewById(R.id.tv_delete_msg);
        TextView tv_clean_unread = findViewById(R.id.tv_clean_unread);
        // The cancel view only closes the popup and never reaches the listener.
        TextView tv_bottom = findViewById(R.id.tv_cancel);
        tv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_delete_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is closed before the confirmation is shown. Backing out of the
                // confirmation therefore leaves neither dialog on screen.
                dismiss();
                ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.hasCancelButton();
                confirmDialog.setTitle("\u786e\u5b9a\u5220\u9664\u5168\u90e8\u6d88\u606f\u5417\uff1f");
                confirmDialog.setMessage("\u5220\u9664\u540e\u6570\u636e\u65e0\u6cd5\u6062\u590d\uff0c\u8bf7\u8c28\u614e\u64cd\u4f5c\uff01");
                confirmDialog.setConfirmText("\u786e\u5b9a\u5220\u9664");
                confirmDialog.setCancelText("\u518d\u8003\u8651\u4e0b");
                // Both buttons use the same blue, and only this delete confirmation also makes its
                // cancel text bold.
                confirmDialog.setConfirmTextColor(Color.parseColor("#007AFF"));
                confirmDialog.setCancelTextColor(Color.parseColor("#007AFF"));
                confirmDialog.setCancelTextBold();
                confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        // The confirmation is dismissed before the listener runs, so the
                        // listener's work happens with no dialog open.
                        listener.deleteMsg();
                    }
                });
                confirmDialog.show();
            }
        });
        tv_clean_unread.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ConfirmDialog clearUnReadDialog = new ConfirmDialog(context);
                clearUnReadDialog.hasCancelButton();
                clearUnReadDialog.setTitle("\u5ffd\u7565\u672a\u8bfb");
                clearUnReadDialog.setMessage("\u6d88\u606f\u6c14\u6ce1\u4f1a\u6e05\u9664\uff0c\u4f46\u6d88\u606f\u4e0d\u4f1a\u6d88\u5931");
                clearUnReadDialog.setConfirmText("\u6e05\u9664");
                clearUnReadDialog.setCancelText("\u53d6\u6d88");
                clearUnReadDialog.setConfirmTextColor(Color.parseColor("#007AFF"));
                clearUnReadDialog.setCancelTextColor(Color.parseColor("#007AFF"));
                clearUnReadDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        // Same order as the delete path: close the confirmation, then hand off to
                        // the listener.
                        listener.cleanUnread();
                    }
                });
                clearUnReadDialog.show();
            }
        });
    }

    /**
     * The callbacks carry no arguments, so the implementer decides which messages are affected.
     */
    public interface OnClickListener{
        void deleteMsg();
        void cleanUnread();
    }
}
