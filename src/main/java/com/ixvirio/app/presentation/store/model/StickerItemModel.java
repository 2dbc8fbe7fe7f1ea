package com.ixvirio.app.presentation.store.model;

public class StickerItemModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
