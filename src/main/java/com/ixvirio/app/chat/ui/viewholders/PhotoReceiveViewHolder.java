/*
 * Gives the shared photo holder the receive-side photo layout.
 */
package com.ixvirio.app.chat.ui.viewholders;

import com.ixvirio.app.chat.R;

public class PhotoReceiveViewHolder extends PhotoViewHolder {
    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_receive_photo;
    }
}
