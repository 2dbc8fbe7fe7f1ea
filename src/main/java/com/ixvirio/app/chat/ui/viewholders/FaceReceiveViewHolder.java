/*
 * Gives the shared face holder the receive-side face layout.
 */
package com.ixvirio.app.chat.ui.viewholders;

import com.ixvirio.app.chat.R;

public class FaceReceiveViewHolder extends FaceViewHolder {
    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_receive_face;
    }
}
