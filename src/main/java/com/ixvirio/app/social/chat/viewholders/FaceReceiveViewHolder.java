/*
 * Supplies the receive-face layout to FaceViewHolder's binding.
 */
package com.ixvirio.app.social.chat.viewholders;

import com.ixvirio.app.R;

public class FaceReceiveViewHolder extends FaceViewHolder {

    @Override
    protected int getLayoutId() {
        return R.layout.social_item_chat_receive_face;
    }
}
