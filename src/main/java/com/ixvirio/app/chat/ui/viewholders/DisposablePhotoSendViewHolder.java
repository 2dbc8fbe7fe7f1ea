/*
 * Gives the shared disposable photo holder the send-side disposable photo layout.
 */
package com.ixvirio.app.chat.ui.viewholders;

import com.ixvirio.app.chat.R;

public class DisposablePhotoSendViewHolder extends DisposablePhotoViewHolder {
    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_send_disposable_photo;
    }
}
