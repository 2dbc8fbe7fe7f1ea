package com.ixvirio.app.domain.model.store;

/**
 * One sticker of a store pack: its pack, place in the pack and image url.
 */
public class StickerItemData {

    private int id;
    private int stickerId;
    private int rank;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStickerId() {
        return stickerId;
    }

    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
