package com.ixvirio.app.presentation.store.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sticker pack; the list hands it to the detail page as a Parcelable.
 */
public class StickerModel implements Parcelable {
    private int id;
    private String name;
    private String intro;
    private String thumbUrl;
    private int count;
    private String coverUrl;
    private String coverBgUrl;
    private int price;
    private int vipPrice;
    private boolean purchased;
    private boolean free;
    private int sort;
    private boolean isNew;
    private boolean download;
    private long updateTs;
    private String zipUrl;
    private boolean moveMode;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public int getCount() {
        return count;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCoverBgUrl() {
        return coverBgUrl;
    }

    public int getPrice() {
        return price;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public boolean getFree() {
        return free;
    }

    public int getSort() {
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

    public String getZipUrl() {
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

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIntro(String intro) {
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

    public void setPrice(int price) {
        this.price = price;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public StickerModel() {
    }

    protected StickerModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        intro = in.readString();
        thumbUrl = in.readString();
        count = in.readInt();
        coverUrl = in.readString();
        coverBgUrl = in.readString();
        price = in.readInt();
        vipPrice = in.readInt();
        purchased = in.readByte() != 0;
        free = in.readByte() != 0;
        sort = in.readInt();
        isNew = in.readByte() != 0;
        download = in.readByte() != 0;
        updateTs = in.readLong();
        zipUrl = in.readString();
        moveMode = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(intro);
        dest.writeString(thumbUrl);
        dest.writeInt(count);
        dest.writeString(coverUrl);
        dest.writeString(coverBgUrl);
        dest.writeInt(price);
        dest.writeInt(vipPrice);
        dest.writeByte((byte) (purchased ? 1 : 0));
        dest.writeByte((byte) (free ? 1 : 0));
        dest.writeInt(sort);
        dest.writeByte((byte) (isNew ? 1 : 0));
        dest.writeByte((byte) (download ? 1 : 0));
        dest.writeLong(updateTs);
        dest.writeString(zipUrl);
        dest.writeByte((byte) (moveMode ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StickerModel> CREATOR = new Creator<StickerModel>() {
        @Override
        public StickerModel createFromParcel(Parcel in) {
            return new StickerModel(in);
        }

        @Override
        public StickerModel[] newArray(int size) {
            return new StickerModel[size];
        }
    };
}
