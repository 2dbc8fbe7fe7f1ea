package com.ixvirio.app.presentation.home.party.music.entity;

import java.util.List;

import java.util.List;

import java.util.List;

import java.util.List;

import java.util.List;

import java.util.List;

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
}
