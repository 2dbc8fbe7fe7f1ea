/*
 * Holds one music entry of college data (title, duration, learned count, publish timestamp, three
 * flags, url and status) and moves it between Android components as a Parcel. writeToParcel writes
 * the fields in a fixed order. The protected Parcel constructor, reached through CREATOR, reads
 * them back in that same order. getDataType reports a constant type code.
 */
package com.ixvirio.app.feature.forum.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CollegeDataMusicModel extends ForumCollegeDataBaseModel implements Parcelable {

    private int id;

    private String title;

    private int duration;

    private int learned_count;

    private long publish_ts;

    private boolean is_new;

    private boolean user_learned;

    private boolean lover_learned;

    private String url;

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getLearned_count() {
        return learned_count;
    }

    public void setLearned_count(int learned_count) {
        this.learned_count = learned_count;
    }

    public long getPublish_ts() {
        return publish_ts;
    }

    public void setPublish_ts(long publish_ts) {
        this.publish_ts = publish_ts;
    }

    public boolean isIs_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public boolean isUser_learned() {
        return user_learned;
    }

    public void setUser_learned(boolean user_learned) {
        this.user_learned = user_learned;
    }

    public boolean isLover_learned() {
        return lover_learned;
    }

    public void setLover_learned(boolean lover_learned) {
        this.lover_learned = lover_learned;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public CollegeDataMusicModel() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly; adding, removing or
        // reordering a write without the same change below shifts every later read onto the wrong
        // bytes.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.duration);
        dest.writeInt(this.learned_count);
        dest.writeLong(this.publish_ts);
        // Each boolean flag goes out as one byte, 1 for true and 0 for false.
        dest.writeByte(this.is_new ? (byte) 1 : (byte) 0);
        dest.writeByte(this.user_learned ? (byte) 1 : (byte) 0);
        dest.writeByte(this.lover_learned ? (byte) 1 : (byte) 0);
        dest.writeString(this.url);
        dest.writeInt(this.status);
    }

    protected CollegeDataMusicModel(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.duration = in.readInt();
        this.learned_count = in.readInt();
        this.publish_ts = in.readLong();
        // Any nonzero byte reads back as true, so a written 1 restores true and a written 0
        // restores false.
        this.is_new = in.readByte() != 0;
        this.user_learned = in.readByte() != 0;
        this.lover_learned = in.readByte() != 0;
        this.url = in.readString();
        this.status = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR; Android uses it to rebuild instances from a Parcel
     * and to allocate typed arrays, which newArray returns filled with nulls.
     */
    public static final Creator<CollegeDataMusicModel> CREATOR = new Creator<CollegeDataMusicModel>() {
        @Override
        public CollegeDataMusicModel createFromParcel(Parcel source) {
            return new CollegeDataMusicModel(source);
        }

        @Override
        public CollegeDataMusicModel[] newArray(int size) {
            return new CollegeDataMusicModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int getDataType() {
        // The same type code is returned for every instance, whatever its field values.
        return 1194105;
    }

}
