package com.ixvirio.app.presentation.home.yiqihai.entity;

public class VoiceCallCycleEntity {
    private String status;

    public String getStatus() {
        return status;
    }
}
