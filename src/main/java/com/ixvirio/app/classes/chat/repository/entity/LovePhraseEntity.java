package com.ixvirio.app.classes.chat.repository.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

/**
 * The love phrases: a message matching a "call" phrase, answered on the same day by the other one
 * with a "reply" phrase, counts as saying love. The "ignore" characters are dropped before
 * comparing.
 */
public class LovePhraseEntity {

    @SerializedName("love_phrase_call")
    private List<String> lovePhraseCall;

    @SerializedName("love_phrase_reply")
    private List<String> lovePhraseReply;

    @SerializedName("love_phrase_ignore")
    private List<String> lovePhraseIgnore;

    public List<String> getLovePhraseCall() {
        return lovePhraseCall;
    }

    public List<String> getLovePhraseReply() {
        return lovePhraseReply;
    }

    /** Characters left out before phrases are compared; none when the server sends none. */
    public List<String> getLovePhraseIgnore() {
        return lovePhraseIgnore == null ? Collections.<String>emptyList() : lovePhraseIgnore;
    }
}
