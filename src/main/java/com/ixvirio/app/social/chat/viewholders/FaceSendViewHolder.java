/*
 * Supplies the send-face layout, while FaceViewHolder finds the image.
 */
package com.ixvirio.app.social.chat.viewholders;

import com.ixvirio.app.R;

/**
 * 发送表情
 */
public class FaceSendViewHolder extends FaceViewHolder {

    @Override
    protected int getLayoutId() {
        return R.layout.social_item_chat_send_face;
    }
}
