/*
 * Supplies the sent-text row layout to the shared TextViewHolder binding.
 */
package com.ixvirio.app.chat.ui.viewholders;

import com.ixvirio.app.chat.R;

public class TextSendViewHolder extends TextViewHolder {

    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_send_text;
    }
}
