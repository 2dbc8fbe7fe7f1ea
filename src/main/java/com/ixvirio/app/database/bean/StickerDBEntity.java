package com.ixvirio.app.database.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A sticker set of the store as the user has it: its texts and images, price, whether it is free, new, bought and downloaded, its order and when it changed.
 */
@Entity
public class StickerDBEntity {

    @Id(autoincrement = true)
    private Long id;
    private int stickerId;
    private String name;
    private String intro;
    private String coverUrl;
    private String coverBgUrl;
    private String thumbUrl;
    private String zipUrl;
    private int count;
    private int price;
    private int vipPrice;
    private boolean free;
    private boolean isNew;
    private boolean purchased;
    private boolean isDownload;
    private int sort;
    private long updateTs;

    @Generated
    public StickerDBEntity(Long id, int stickerId, String name, String intro, String coverUrl, String coverBgUrl, String thumbUrl, String zipUrl, int count, int price, int vipPrice, boolean free, boolean isNew, boolean purchased, boolean isDownload, int sort, long updateTs) {
        this.id = id;
        this.stickerId = stickerId;
        this.name = name;
        this.intro = intro;
        this.coverUrl = coverUrl;
        this.coverBgUrl = coverBgUrl;
        this.thumbUrl = thumbUrl;
        this.zipUrl = zipUrl;
        this.count = count;
        this.price = price;
        this.vipPrice = vipPrice;
        this.free = free;
        this.isNew = isNew;
        this.purchased = purchased;
        this.isDownload = isDownload;
        this.sort = sort;
        this.updateTs = updateTs;
    }

    @Generated
    public StickerDBEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStickerId() {
        return this.stickerId;
    }

    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return this.intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getCoverBgUrl() {
        return this.coverBgUrl;
    }

    public void setCoverBgUrl(String coverBgUrl) {
        this.coverBgUrl = coverBgUrl;
    }

    public String getThumbUrl() {
        return this.thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getZipUrl() {
        return this.zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPrice() {
        return this.price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getVipPrice() {
        return this.vipPrice;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public boolean getFree() {
        return this.free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public boolean getIsNew() {
        return this.isNew;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean getPurchased() {
        return this.purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean getIsDownload() {
        return this.isDownload;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getUpdateTs() {
        return this.updateTs;
    }

    public void setUpdateTs(long updateTs) {
        this.updateTs = updateTs;
    }

}
