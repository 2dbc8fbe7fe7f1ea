/*
 * Gives the shared face holder the send-side face layout.
 */
package com.ixvirio.app.chat.ui.viewholders;

import com.ixvirio.app.chat.R;

public class FaceSendViewHolder extends FaceViewHolder {
    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_send_face;
    }
}
