/*
 * Supplies the sent-voice row layout to the shared VoiceViewHolder binding.
 */
package com.ixvirio.app.chat.ui.viewholders;

import com.ixvirio.app.chat.R;

public class VoiceSendViewHolder extends VoiceViewHolder {
    @Override
    protected int getLayoutId() {
        return R.layout.item_chat_send_voice;
    }
}
