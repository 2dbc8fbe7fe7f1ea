package com.ixvirio.app.social.repository.entity.chat;

import java.util.List;

/** The user's common phrases of the chat input: each a word and its id (0 for one not saved yet). */
public class ChatTipsEntity {
    private List<WordsBean> words;

    public List<WordsBean> getWords() {
        return words;
    }

    public static class WordsBean {
        private long wid;
        private String word;

        public long getWid() {
            return wid;
        }

        public String getWord() {
            return word;
        }
    }
}
