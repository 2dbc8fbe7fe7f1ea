/*
 * Holds the list of strings parsed from the music list reply, read and replaced only through
 * getList and setList.
 */
package com.ixvirio.app.presentation.home.yiqiting.model;

import java.util.List;

public class MusicListModel {

    private List<String> musicList;

    public List<String> getList() {
        return musicList;
    }

    public void setList(List<String> musicList) {
        this.musicList = musicList;
    }
}
