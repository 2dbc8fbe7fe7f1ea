/*
 * Supplies the sent-video row layout to the shared short-video binding in ShortVideoViewHolder.
 */
package com.ixvirio.app.chat.ui.viewholders;

import com.ixvirio.app.chat.R;

public class ShortVideoSendViewHolder extends ShortVideoViewHolder {

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_send_video;
    }
}
