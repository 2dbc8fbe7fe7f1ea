/*
 * Gives the shared photo holder the send-side photo layout.
 */
package com.ixvirio.app.chat.ui.viewholders;

import com.ixvirio.app.chat.R;

public class PhotoSendViewHolder extends PhotoViewHolder {
    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_send_photo;
    }
}
