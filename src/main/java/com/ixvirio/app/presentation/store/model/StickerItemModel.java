package com.ixvirio.app.presentation.store.model;

public class StickerItemModel {
    private String url;

    public String getUrl() {
        return url;
    }
    private int id;
    private int stickerId;
    private int rank;

    public void setId(int id) {
        this.id = id;
    }

    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
