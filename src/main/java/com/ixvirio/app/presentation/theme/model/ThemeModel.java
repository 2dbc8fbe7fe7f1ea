/*
 * Parcelable holder for one theme's metadata, download state and local save path, used so a theme
 * can be passed between Android components. Its fields are plain mutable properties set through
 * setters. writeToParcel and the Parcel constructor must handle the same fields with the same
 * types in the same order, because CREATOR rebuilds instances from whatever writeToParcel wrote.
 */
package com.ixvirio.app.presentation.theme.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 主题model
 */

public class ThemeModel implements Parcelable {


    private long      id;            // 主题id
    private String    title;         // 主题标题
    private String    cover;         // 封面
    /**
     * progress and capture are copied unchanged to and from the domain Theme by ThemeModelMapper,
     * and no unit conversion happens in this class.
     */
    private long      progress;      // 下载进度
    private long      capture;      // 所需空间
    private boolean   available;    // 是否可用
    /**
     * The setter, the getter and ThemeModelMapper all pass this list by reference without copying
     * it, so changing it affects every holder. A null list is written to the parcel and read back
     * as null.
     */
    private ArrayList<String> images;    // 主题图片
    private String    description; // 描述
    private boolean   isUsing;     // 是否在使用
    private String    url;         // 路径
    private String    savePath;    // 保存路径

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getCapture() {
        return capture;
    }

    public void setCapture(long capture) {
        this.capture = capture;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isUsing() {
        return isUsing;
    }

    public void setUsing(boolean using) {
        isUsing = using;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    @Override
    public int describeContents() {
        // No file descriptors are among the written fields, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract. The Parcel constructor reads these eleven values in exactly
        // this sequence, so adding, removing or reordering a field must be done in both places, or
        // every later field will be read from the wrong position.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeLong(this.progress);
        dest.writeLong(this.capture);
        // Booleans are written as one byte, 1 for true and 0 for false. The constructor maps any
        // nonzero byte back to true.
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.images);
        dest.writeString(this.description);
        dest.writeByte(this.isUsing ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeString(this.savePath);
    }

    /**
     * No-argument constructor used by ThemeModelMapper, which then fills every field through the
     * setters.
     */
    public ThemeModel() {
    }

    /**
     * Reached through CREATOR when a parcel is unpacked.
     */
    protected ThemeModel(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.cover = in.readString();
        this.progress = in.readLong();
        this.capture = in.readLong();
        this.available = in.readByte() != 0;
        // createStringArrayList builds a new list, so an unparcelled model never shares its images
        // list with the sender.
        this.images = in.createStringArrayList();
        this.description = in.readString();
        this.isUsing = in.readByte() != 0;
        this.url = in.readString();
        this.savePath = in.readString();
    }

    /**
     * Required by the Parcelable contract. The framework calls createFromParcel to rebuild a
     * ThemeModel and newArray to allocate typed arrays.
     */
    public static final Parcelable.Creator<ThemeModel> CREATOR = new Parcelable.Creator<ThemeModel>() {
        @Override
        public ThemeModel createFromParcel(Parcel source) {
            return new ThemeModel(source);
        }

        @Override
        public ThemeModel[] newArray(int size) {
            return new ThemeModel[size];
        }
    };

    @Override
    public String toString() {
        // ThemeModelMapper's debug log prints this string, so every field, including the URL and
        // save path, appears in log output.
        return "ThemeModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", cover='" + cover + '\'' +
                ", progress=" + progress +
                ", capture=" + capture +
                ", available=" + available +
                ", images=" + images +
                ", description='" + description + '\'' +
                ", isUsing=" + isUsing +
                ", url='" + url + '\'' +
                ", savePath='" + savePath + '\'' +
                '}';
    }
}
