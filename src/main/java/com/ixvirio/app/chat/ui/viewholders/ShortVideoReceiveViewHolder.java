/*
 * Supplies the received-video row layout to the shared short-video binding in
 * ShortVideoViewHolder.
 */
package com.ixvirio.app.chat.ui.viewholders;

import com.ixvirio.app.chat.R;

public class ShortVideoReceiveViewHolder extends ShortVideoViewHolder {

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_receive_video;
    }
}
