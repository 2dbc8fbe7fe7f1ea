package com.ixvirio.app.model;

/**
 * The server's answer whether the lover's app version can use a feature, with the tip to show when
 * it can't.
 */
public class CheckLoverVersionModel {
    private boolean is_ok;
    private String tip;

    public boolean isIs_ok() {
        return is_ok;
    }

    public String getTip() {
        return tip;
    }
}
