package com.ixvirio.app.widget.imagepicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture of the phone in the picker: its id, its URL to show it by ("file://" and its path), its
 * file, and whether it is chosen.
 */
public class ImageEntry implements Parcelable {
    private final int id;
    private final String url;
    private final String fileUrl;
    private boolean selected;

    /** The picture with this id at path; fileUrl is its file, by which the pictures are ordered. */
    public ImageEntry(int id, String path, String fileUrl) {
        this.id = id;
        this.url = "file://" + path;
        this.fileUrl = fileUrl;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(url);
        dest.writeString(fileUrl);
        dest.writeByte(selected ? (byte) 1 : (byte) 0);
    }

    protected ImageEntry(Parcel in) {
        id = in.readInt();
        url = in.readString();
        fileUrl = in.readString();
        selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ImageEntry> CREATOR = new Parcelable.Creator<ImageEntry>() {
        @Override
        public ImageEntry createFromParcel(Parcel in) {
            return new ImageEntry(in);
        }

        @Override
        public ImageEntry[] newArray(int size) {
            return new ImageEntry[size];
        }
    };
}
