package com.ixvirio.app.presentation.home.party.music.entity;

public class PartyMusicRequestSongsEntity {

    private boolean play_svga;
    private boolean list;

    public boolean getPlay_svga() {
        return play_svga;
    }

    public boolean getList() {
        return list;
    }

    public static class SongsList {
    }
}
