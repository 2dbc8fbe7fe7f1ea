package com.ixvirio.app.presentation.home.party.music.entity;

import java.util.List;

public class PartyMusicSearchContactEntity {
    private List<String> tips;

    public List<String> getTips() {
        return tips;
    }
}
