package com.ixvirio.app.presentation.home.yiqihai.entity;

public class VoiceCallLogicCheckEntity {
    private int min;

    public int getMin() {
        return min;
    }
}
