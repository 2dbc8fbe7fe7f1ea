/*
 * Base for voice message rows that registers each row's voice listener with the shared
 * VoiceMessageManager when the row attaches and unregisters it on detach, so a listener stays
 * registered only while its row is attached.
 */
package com.ixvirio.app.chat.ui.displayHelper;

import com.ixvirio.app.chat.ui.viewholders.VoiceViewHolder;
import com.ixvirio.app.chat.utils.VoiceMessageManager;

public class VoiceMessage<T extends VoiceViewHolder> extends BaseMessage<T> {

    private VoiceMessageManager voiceMessageManager;

    public VoiceMessage(VoiceMessageManager voiceMessageManager) {
        this.voiceMessageManager = voiceMessageManager;
    }

    @Override
    public void onViewAttachedToWindow(T viewHolder) {
        voiceMessageManager.registerPlayListener(viewHolder.getVoiceMessageListener());
    }

    @Override
    public void onViewDetachedFromWindow(T viewHolder) {
        voiceMessageManager.unregisterPlayListener(viewHolder.getVoiceMessageListener());
    }
}
