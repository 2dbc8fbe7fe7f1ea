package com.ixvirio.app.presentation.home.party.music.entity;

import java.util.List;

public class PartyMusicSongsEntity {

    private List<SongsList> list;

    public List<SongsList> getList() {
        return list;
    }

    public void setList(List<SongsList> list) {
        this.list = list;
    }

    public static class SongsList {
    }
}
