package com.ixvirio.app.presentation.home.repository.entity;

public class GardenRedEntity {
    private String lottery;
    private String track;

    public String getLottery() {
        return lottery;
    }

    public String getTrack() {
        return track;
    }
}
