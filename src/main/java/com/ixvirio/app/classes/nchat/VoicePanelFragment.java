package com.ixvirio.app.classes.nchat;

import com.ixvirio.app.data.repository.UserConfigRepository;

/**
 * The hold-to-talk panel of the social chat. It records as the chat's panel does; the recording
 * goes to a host that is a social {@link ChatMessageHandler}.
 */
public class VoicePanelFragment extends com.ixvirio.app.classes.chat.VoicePanelFragment {

    /** The chat panel's listener, plus the end of a recording that was kept. */
    public interface IVoicePanelListener extends com.ixvirio.app.classes.chat.VoicePanelFragment.IVoicePanelListener {
        void recordComplete(String path);
    }

    void setUserConfigRepository(UserConfigRepository userConfigRepository) {
        this.userConfigRepository = userConfigRepository;
    }
}
