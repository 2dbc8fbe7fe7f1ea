package com.ixvirio.app.classes.store.sticker;

/**
 * One sticker picture of a set, by its address.
 */
public class Sticker {

    private final String url;

    public Sticker(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
