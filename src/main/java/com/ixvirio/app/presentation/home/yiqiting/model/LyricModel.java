package com.ixvirio.app.presentation.home.yiqiting.model;

public class LyricModel {
    private String song_id;
    private String name;
    private String singer;
    private long progress;
    private long duration;

    public String getSong_id() {
        return song_id;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public long getProgress() {
        return progress;
    }

    public long getDuration() {
        return duration;
    }
}
