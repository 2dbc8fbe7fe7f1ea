package com.ixvirio.app.presentation.home.model;

public class GameUrlModel {
    private String lover_url;
    private String match_url;

    public String getLover_url() {
        return lover_url;
    }

    public String getMatch_url() {
        return match_url;
    }
}
