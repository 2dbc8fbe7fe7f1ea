package com.ixvirio.app.presentation.home.party.music.entity;

import java.util.List;

public class PartyMusicSearchContactEntity {
    private List<Object> tips;

    public List<Object> getTips() {
        return tips;
    }
}
