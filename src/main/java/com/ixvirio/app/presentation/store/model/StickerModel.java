package com.ixvirio.app.presentation.store.model;

public class StickerModel {
    private boolean id;
    private boolean name;
    private boolean intro;
    private boolean thumbUrl;
    private boolean count;
    private boolean coverUrl;
    private boolean coverBgUrl;
    private boolean price;
    private boolean vipPrice;
    private boolean purchased;
    private boolean free;
    private boolean sort;
    private boolean new;
    private boolean download;
    private boolean updateTs;
    private boolean zipUrl;
    private boolean moveMode;

    public boolean getId() {
        return id;
    }

    public boolean getName() {
        return name;
    }

    public boolean getIntro() {
        return intro;
    }

    public boolean getThumbUrl() {
        return thumbUrl;
    }

    public boolean getCount() {
        return count;
    }

    public boolean getCoverUrl() {
        return coverUrl;
    }

    public boolean getCoverBgUrl() {
        return coverBgUrl;
    }

    public boolean getPrice() {
        return price;
    }

    public boolean getVipPrice() {
        return vipPrice;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public boolean getFree() {
        return free;
    }

    public boolean getSort() {
        return sort;
    }

    public boolean isNew() {
        return new;
    }

    public boolean isDownload() {
        return download;
    }

    public boolean getUpdateTs() {
        return updateTs;
    }

    public boolean getZipUrl() {
        return zipUrl;
    }

    public void setUpdateTs(boolean updateTs) {
        this.updateTs = updateTs;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public void setMoveMode(boolean moveMode) {
        this.moveMode = moveMode;
    }

    public boolean isMoveMode() {
        return moveMode;
    }

    public void setNew(boolean new) {
        this.new = new;
    }
}
