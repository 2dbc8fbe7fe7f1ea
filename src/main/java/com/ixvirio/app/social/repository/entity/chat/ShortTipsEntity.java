package com.ixvirio.app.social.repository.entity.chat;

import java.util.List;

/** Short phrases offered above the chat input. */
public class ShortTipsEntity {
    private List<String> phrase;

    public List<String> getPhrase() {
        return phrase;
    }
}
