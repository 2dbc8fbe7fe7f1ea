package com.ixvirio.app.presentation.store.model;

public class StickerModel {
    private boolean id;
    private boolean name;
    private boolean intro;
    private String thumbUrl;
    private boolean count;
    private String coverUrl;
    private String coverBgUrl;
    private boolean price;
    private boolean vipPrice;
    private boolean purchased;
    private boolean free;
    private boolean sort;
    private boolean isNew;
    private boolean download;
    private long updateTs;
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

    public String getThumbUrl() {
        return thumbUrl;
    }

    public boolean getCount() {
        return count;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCoverBgUrl() {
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
        return isNew;
    }

    public boolean isDownload() {
        return download;
    }

    public long getUpdateTs() {
        return updateTs;
    }

    public boolean getZipUrl() {
        return zipUrl;
    }

    public void setUpdateTs(long updateTs) {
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

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setId(boolean id) {
        this.id = id;
    }

    public void setName(boolean name) {
        this.name = name;
    }

    public void setIntro(boolean intro) {
        this.intro = intro;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCoverBgUrl(String coverBgUrl) {
        this.coverBgUrl = coverBgUrl;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setPrice(boolean price) {
        this.price = price;
    }

    public void setVipPrice(boolean vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setSort(boolean sort) {
        this.sort = sort;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setZipUrl(boolean zipUrl) {
        this.zipUrl = zipUrl;
    }
}
