package com.ixvirio.app.model;

/**
 * A red hint (a dot on an entry) that the server sends: the module it marks and whether it shows.
 */
public class RedHintsInfo {
    private String module;
    private boolean show;

    public String getModule() {
        return module;
    }

    public boolean isShow() {
        return show;
    }
}
