package com.ixvirio.app.presentation.home.model;

public class GameVersionModel {
    private boolean is_ok;
    private String tip;

    public boolean isIs_ok() {
        return is_ok;
    }

    public String getTip() {
        return tip;
    }
}
