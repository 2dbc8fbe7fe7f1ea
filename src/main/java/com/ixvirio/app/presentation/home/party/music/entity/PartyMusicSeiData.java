package com.ixvirio.app.presentation.home.party.music.entity;

import java.util.List;

/**
 * The music state that the singer's stream carries with it: the song, whether the original voice
 * plays, and the tokens of its lyrics.
 */
public class PartyMusicSeiData {
    private boolean original;
    private List<Object> krcToken;
    private List<Object> shareToken;
    private String songID;

    public boolean isOriginal() {
        return original;
    }

    public List<Object> getKrcToken() {
        return krcToken;
    }

    public List<Object> getShareToken() {
        return shareToken;
    }

    public String getSongID() {
        return songID;
    }

    /**
     * Back to no song: original voice, no song id and no lyric tokens.
     */
    public void clearData() {
        original = true;
        songID = "";
        krcToken = null;
        shareToken = null;
    }
}
