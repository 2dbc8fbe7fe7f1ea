package com.ixvirio.app.classes.store.sticker;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A sticker set of the store: its id, kind (1 faces, 2 funny, 3 banner), name, texts and pictures,
 * prices, order in the list, the address of its zip, and its state for this user (free, bought,
 * new, downloaded or downloading, in the user's own list). It travels to the download screen as a
 * Parcelable.
 */
public class BaseSticker implements Parcelable {

    public static final int TYPE_FACE = 1;
    public static final int TYPE_FUNNY = 2;
    public static final int TYPE_BANNER = 3;

    private int id;
    private int type = TYPE_FACE;
    private String name;
    private String intro;
    private String thumb_url;
    private String cover_url;
    private String cover_bg_url;
    private int free;
    private int price;
    private int vip_price;
    private int sort;
    private String zipUrl;
    private boolean purchased;
    private boolean isNew;
    private boolean download;
    private boolean downloading;
    private boolean mine;

    public BaseSticker() {
    }

    /** Reads a set of the store's list; missing fields read as empty, 0 or false. */
    public BaseSticker(JSONObject json) {
        id = json.optInt("id");
        type = json.optInt("type", TYPE_FACE);
        name = json.optString("name");
        intro = json.optString("intro");
        thumb_url = json.optString("thumb_url", null);
        cover_url = json.optString("cover_url");
        cover_bg_url = json.optString("cover_bg_url");
        free = json.optInt("free");
        price = json.optInt("price");
        vip_price = json.optInt("vip_price");
        sort = json.optInt("sort");
        zipUrl = json.optString("zip_url");
        purchased = json.optBoolean("purchased");
        isNew = json.optBoolean("is_new");
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getCover_bg_url() {
        return cover_bg_url;
    }

    public int getFree() {
        return free;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public int getPrice() {
        return price;
    }

    public int getVip_price() {
        return vip_price;
    }

    public int getSort() {
        return sort;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public boolean isMine() {
        return mine;
    }

    public void setMine(boolean mine) {
        this.mine = mine;
    }
    protected BaseSticker(Parcel in) {
        id = in.readInt();
        type = in.readInt();
        name = in.readString();
        intro = in.readString();
        thumb_url = in.readString();
        cover_url = in.readString();
        cover_bg_url = in.readString();
        free = in.readInt();
        price = in.readInt();
        vip_price = in.readInt();
        sort = in.readInt();
        zipUrl = in.readString();
        boolean[] states = new boolean[5];
        in.readBooleanArray(states);
        purchased = states[0];
        isNew = states[1];
        download = states[2];
        downloading = states[3];
        mine = states[4];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(intro);
        dest.writeString(thumb_url);
        dest.writeString(cover_url);
        dest.writeString(cover_bg_url);
        dest.writeInt(free);
        dest.writeInt(price);
        dest.writeInt(vip_price);
        dest.writeInt(sort);
        dest.writeString(zipUrl);
        dest.writeBooleanArray(new boolean[]{purchased, isNew, download, downloading, mine});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseSticker> CREATOR = new Creator<BaseSticker>() {
        @Override
        public BaseSticker createFromParcel(Parcel in) {
            return new BaseSticker(in);
        }

        @Override
        public BaseSticker[] newArray(int size) {
            return new BaseSticker[size];
        }
    };
}
