/*
 * Holds a guide video's cover URL, video URL, local save path and an exists flag, and lets the
 * model pass through a Parcel. writeToParcel and the Parcel constructor, reached through CREATOR,
 * write and read the same four fields.
 */
package com.ixvirio.app.singleton.home.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 带有文件下载地址的视频显示模型
 */
public class GuideVideoModel implements Parcelable {

    public String coverUrl;
    public String videoUrl;
    public String savePath;
    public boolean exists;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.coverUrl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.savePath);
        dest.writeByte(this.exists ? (byte) 1 : (byte) 0);
    }

    public GuideVideoModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so reordering either side would
     * shift values between fields. Any nonzero byte restores exists as true.
     */
    protected GuideVideoModel(Parcel in) {
        this.coverUrl = in.readString();
        this.videoUrl = in.readString();
        this.savePath = in.readString();
        this.exists = in.readByte() != 0;
    }

    public static final Parcelable.Creator<GuideVideoModel> CREATOR = new Parcelable.Creator<GuideVideoModel>() {
        @Override
        public GuideVideoModel createFromParcel(Parcel source) {
            return new GuideVideoModel(source);
        }

        @Override
        public GuideVideoModel[] newArray(int size) {
            return new GuideVideoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
