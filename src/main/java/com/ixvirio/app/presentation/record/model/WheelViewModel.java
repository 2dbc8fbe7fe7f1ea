package com.ixvirio.app.presentation.record.model;

public class WheelViewModel {
    private String title;
    private boolean data;
}
