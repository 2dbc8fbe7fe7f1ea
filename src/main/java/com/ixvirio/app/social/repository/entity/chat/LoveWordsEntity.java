package com.ixvirio.app.social.repository.entity.chat;

import java.util.List;

/** Suggested words for starting a chat. */
public class LoveWordsEntity {
    private List<String> words;

    public List<String> getWords() {
        return words;
    }
}
