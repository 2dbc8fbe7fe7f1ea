/*
 * Shows the outcome of an opened red packet: the sender's avatar, the sender name inside a format
 * string, and the amount this user received. All of it is read once from the RedPacketInfo at
 * construction, and only the close view dismisses the dialog.
 */
package com.ixvirio.app.redpacket.controller.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.app.redpacket.R;
import com.ixvirio.app.ui.dialog.BaseDialog;
import com.ixvirio.app.utils.imageloader.ImageDisplayUtils;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;

public class RedPacketResultDialog extends BaseDialog {
    private final View closeView;
    private final ImageView ownerIconImageView;
    private final TextView moneyTextView;
    private final TextView ownerNameTextView;

    public RedPacketResultDialog(Context context, RedPacketInfo redPacketInfo) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_redpacket_result);
        // Read through the dialog's own context; the format takes the owner name as its argument.
        String nameFormat = getContext().getResources().getString(R.string.redpack_name_format);
        ownerIconImageView = findViewById(R.id.dialog_redpacketresult_ownerIcon_imageView);
        closeView = findViewById(R.id.dialog_redpacketresult_close_view);
        moneyTextView = findViewById(R.id.dialog_redpacketresult_money_textView);
        ownerNameTextView = findViewById(R.id.dialog_redpacketresult_ownerName_textView);
        ImageDisplayUtils.showImage(ownerIconImageView, redPacketInfo.logoURL, null);
        ownerNameTextView.setText(String.format(nameFormat, redPacketInfo.ownerName));
        // myAmount is shown as given, with no formatting applied here.
        moneyTextView.setText(redPacketInfo.myAmount);
        closeView.setOnClickListener(onClickListener);
    }

    /**
     * No other view registers a listener, so a tap anywhere except closeView leaves the dialog
     * open.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == closeView) {
                RedPacketResultDialog.this.dismiss();
            }
        }
    };

}
