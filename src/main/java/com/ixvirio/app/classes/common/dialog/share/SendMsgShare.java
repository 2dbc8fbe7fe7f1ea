/*
 * Builds a CommonDialog holding three image-button share targets, each with a pressed-state touch
 * effect taken from UiUtils. At construction every target is wired to close the dialog on tap,
 * until a set...OnShare call replaces that click listener with the caller's. Title, extra buttons,
 * show and dismiss are forwarded to the dialog.
 */
package com.ixvirio.app.classes.common.dialog.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.ixvirio.app.R;
import com.ixvirio.app.ui.dialog.CommonDialog;
import com.ixvirio.app.utils.extras.UiUtils;

public class SendMsgShare {

    private CommonDialog dialog;
    private Context context;

    private ImageButton weixinFriend;
    private ImageButton qqFriend;
    private ImageButton shortMsg;


    public SendMsgShare(Context context) {
        this.context = context;
        dialog = new CommonDialog(context);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The panel is a local, not a field: no method here changes it after it is added to the
        // dialog.
        View sharePanel = layoutInflater.inflate(R.layout.common_dialog_share_sendmsgshare, null);
        initSharePanel(sharePanel);
        dialog.addView(sharePanel);
    }

    private void initSharePanel(View mView) {
        weixinFriend = mView.findViewById(R.id.weixinFriend);
        // Touch and click listeners are separate slots, so this pressed effect stays in place when
        // setWeixinFriendOnShare swaps the click listener.
        weixinFriend.setOnTouchListener(UiUtils.addPressedEffect);
        weixinFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        qqFriend = mView.findViewById(R.id.qqFriend);
        qqFriend.setOnTouchListener(UiUtils.addPressedEffect);
        qqFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        shortMsg = mView.findViewById(R.id.shortMsg);
        shortMsg.setOnTouchListener(UiUtils.addPressedEffect);
        shortMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void setTitle(int resId) {
        dialog.setTitle(resId);
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void addButton(int resId, int textColor, View.OnClickListener listener) {
        dialog.addButton(resId, textColor, listener);
    }

    public void addButton(String title, int textColor, View.OnClickListener listener) {
        dialog.addButton(title, textColor, listener);
    }

    public void show() {
        dialog.show();
    }


    /**
     * Replaces the default dismiss-on-tap listener; the caller's listener must call dismiss if the
     * dialog should close.
     */
    public void setWeixinFriendOnShare(View.OnClickListener listener) {
        weixinFriend.setOnClickListener(listener);
    }

    public void setQqFriendOnShare(View.OnClickListener listener) {
        qqFriend.setOnClickListener(listener);
    }

    public void setShortMsgOnShare(View.OnClickListener listener) {
        shortMsg.setOnClickListener(listener);
    }

}
