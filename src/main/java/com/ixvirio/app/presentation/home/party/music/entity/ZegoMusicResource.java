package com.ixvirio.app.presentation.home.party.music.entity;

public class ZegoMusicResource {
    private String data;

    public String getData() {
        return data;
    }
}
