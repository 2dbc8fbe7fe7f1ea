/*
 * Subscribes voice holders to the shared VoiceMessageManager only while attached, registering each
 * holder's listener on attach and removing it on detach.
 */
package com.ixvirio.app.social.chat.model.displayhelper;

import com.ixvirio.app.social.chat.manager.VoiceMessageManager;
import com.ixvirio.app.social.chat.viewholders.VoiceViewHolder;

public class VoiceMessage<T extends VoiceViewHolder> extends BaseMessage<T> {

    private VoiceMessageManager voiceMessageManager;

    public VoiceMessage(VoiceMessageManager voiceMessageManager) {
        this.voiceMessageManager = voiceMessageManager;
    }

    /**
     * Attach and detach must stay paired, or a detached holder's listener stays registered with
     * the manager.
     */
    @Override
    public void onViewAttachedToWindow(T t) {
        voiceMessageManager.registerPlayListener(t.getVoiceMessageListener());
    }

    @Override
    public void onViewDetachedFromWindow(T t) {
        voiceMessageManager.unregisterPlayListener(t.getVoiceMessageListener());
    }

}
