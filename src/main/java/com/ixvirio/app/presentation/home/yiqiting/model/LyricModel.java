package com.ixvirio.app.presentation.home.yiqiting.model;

public class LyricModel {
    private String song_id;
    private String name;
    private String singer;
    private boolean progress;
    private boolean duration;

    public String getSong_id() {
        return song_id;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public boolean getProgress() {
        return progress;
    }

    public boolean getDuration() {
        return duration;
    }
}
