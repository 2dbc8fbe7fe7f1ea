package com.ixvirio.app.presentation.home.model;

public class GameUrlModel {
    private boolean lover_url;
    private boolean match_url;

    public boolean getLover_url() {
        return lover_url;
    }

    public boolean getMatch_url() {
        return match_url;
    }
}
