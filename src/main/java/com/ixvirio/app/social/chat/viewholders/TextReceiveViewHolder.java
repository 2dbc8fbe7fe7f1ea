/*
 * Supplies the receive-text layout to TextViewHolder's binding.
 */
package com.ixvirio.app.social.chat.viewholders;

import com.ixvirio.app.R;

public class TextReceiveViewHolder extends TextViewHolder {

    @Override
    protected int getLayoutId() {
        return R.layout.social_item_chat_receive_text;
    }
}
