/*
 * Gives the shared disposable photo holder the receive-side disposable photo layout.
 */
package com.ixvirio.app.chat.ui.viewholders;

import com.ixvirio.app.chat.R;

public class DisposablePhotoReceiveViewHolder extends DisposablePhotoViewHolder {
    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_receive_disposable_photo;
    }
}
